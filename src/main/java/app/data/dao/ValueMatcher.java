package app.data.dao;

import le.k_2;

public final class ValueMatcher extends k_2 implements ke.l {
    public final String $version;

    public ValueMatcher(String str) {
        super(1);
        this.$version = str;
    }

    /**
     * True only when the emitted string equals the version given to the constructor.
     */
    @Override // ke.l
    public final Object m(Object obj) {
        String it = (String) obj;
        le.i_2.f(it, "it");
        return Boolean.valueOf(le.i_2.a(it, this.$version));
    }
}

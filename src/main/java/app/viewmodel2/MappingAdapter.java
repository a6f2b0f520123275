package app.viewmodel2;

import ke.l;

public final class MappingAdapter implements ad.j_2, ad.k_2 {
    // Variant index of the shared adapter; every variant forwards to the wrapped function.
    public final int variant;
    public final l function;

    public MappingAdapter(l function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public Object apply(Object o) {
        l function = this.function;
        le.i_2.f(function, "$tmp0");
        return function.m(o);
    }

    /**
     * A result that is not a Boolean throws ClassCastException. A null result throws
     * NullPointerException on unboxing.
     */
    @Override
    public boolean test(Object o) {
        l function = this.function;
        le.i_2.f(function, "$tmp0");
        return (Boolean) function.m(o);
    }
}

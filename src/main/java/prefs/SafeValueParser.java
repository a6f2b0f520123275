package prefs;

import ke.l;

import le.i_2;
import le.k_2;

/**
 * Decodes one stored string with the mapper. Any exception yields the default instead, so a bad
 * stored value never fails the caller.
 */
public final class SafeValueParser extends k_2 implements l {
    public final PreferencesStore.ValueMapper<Object> mapper;
    public final Object defaultValue;

    public SafeValueParser(PreferencesStore.ValueMapper mapper, Enum defaultValue) {
        super(1);
        this.mapper = mapper;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object m(Object obj) {
        String value = (String) obj;
        i_2.f(value, "it");
        try {
            return this.mapper.decode(value);
        } catch (Exception e) {
            return this.defaultValue;
        }
    }
}

/*
 * Decodes one stored string through the mapper and returns defaultValue whenever decode throws any
 * Exception, so a malformed entry becomes the default instead of an error. A null input fails the
 * not-null check before the try block, and that failure is not caught.
 */
package prefs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SafeValueParser extends Lambda implements Function1 {
    public final PreferencesStore.ValueMapper<Object> mapper;
    public final Object defaultValue;

    public SafeValueParser(PreferencesStore.ValueMapper mapper, Enum defaultValue) {
        super(1);
        this.mapper = mapper;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke(Object obj) {
        String value = (String) obj;
        Intrinsics.checkNotNullParameter(value, "it");
        try {
            return this.mapper.decode(value);
        } catch (Exception e) {
            return this.defaultValue;
        }
    }
}

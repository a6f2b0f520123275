/*
 * Adapts a String-to-SingleSource function into an untyped Function1: invoke casts its argument to
 * String, rejects null, and returns whatever the wrapped mapper gives for it.
 */
package app.api2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.SingleSource;

public final class StringRequestMapper extends Lambda implements Function1 {
    public final Function1<String, SingleSource<Object>> mapper;

    public StringRequestMapper(Function1<? super String, ? extends SingleSource<Object>> mapper) {
        super(1);
        // The cast through raw Function1 narrows the wildcard type without any runtime check.
        this.mapper = (Function1<String, SingleSource<Object>>) (Function1) mapper;
    }

    @Override
    public final Object invoke(Object obj) {
        String value = (String) obj;
        Intrinsics.checkNotNullParameter(value, "it");
        return mapper.invoke(value);
    }
}

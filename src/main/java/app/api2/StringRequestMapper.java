package app.api2;

import ke.Function1;

import le.Intrinsics;
import le.Lambda;

import wc.x_2;

/**
 * Adapts a typed String-to-request mapper to an untyped Function1, rejecting null input before the
 * wrapped mapper sees it.
 */
public final class StringRequestMapper extends Lambda implements Function1 {
    public final Function1<String, x_2<Object>> mapper;

    public StringRequestMapper(Function1<? super String, ? extends x_2<Object>> mapper) {
        super(1);
        this.mapper = (Function1<String, x_2<Object>>) (Function1) mapper;
    }

    @Override
    public final Object invoke(Object obj) {
        String value = (String) obj;
        Intrinsics.checkNotNullParameter(value, "it");
        return mapper.invoke(value);
    }
}

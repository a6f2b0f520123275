package mqtt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a Gson instance, checked for null in the constructor; that is the only state of this
 * class.
 */
public final class PayloadMapper {

    public final com.google.gson.Gson mapper;

    public PayloadMapper(com.google.gson.Gson mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.mapper = mapper;
    }
}

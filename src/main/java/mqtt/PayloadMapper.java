package mqtt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the mapper passed in; the constructor checks it before storing it.
 */
public final class PayloadMapper {

    public final f1.e_2 mapper;

    public PayloadMapper(f1.e_2 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.mapper = mapper;
    }
}

package mqtt;

import app.beacon.DateFormatter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bundles the DateFormatter kept as timestampProvider and the PayloadMapper kept as
 * byteArrayConverter. The constructor rejects null for either one.
 */
public final class MqttDependencies {

    public final DateFormatter timestampProvider;
    public final PayloadMapper byteArrayConverter;

    public MqttDependencies(
            DateFormatter timestampProvider,
            PayloadMapper byteArrayConverter
    ) {
        Intrinsics.checkNotNullParameter(timestampProvider, "timestampProvider");
        Intrinsics.checkNotNullParameter(byteArrayConverter, "byteArrayConverter");
        this.timestampProvider = timestampProvider;
        this.byteArrayConverter = byteArrayConverter;
    }
}

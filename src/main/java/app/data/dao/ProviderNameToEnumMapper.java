/*
 * Maps a stored provider name back to a LocationMode, the reverse of
 * TrackingStoreImpl.setLocationProvider. Only "PLAY_SERVICES" gives PLAY_SERVICES; every other
 * string, including unknown ones, gives NATIVE_GPS.
 */
package app.data.dao;

import app.beacon3.LocationMode;
import kotlin.jvm.internal.Lambda;

public final class ProviderNameToEnumMapper extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final ProviderNameToEnumMapper INSTANCE = new ProviderNameToEnumMapper();

    public ProviderNameToEnumMapper() {
        super(1);
    }

    @Override // ke.l
    public final Object invoke(Object obj) {
        String str = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        return str.equals("PLAY_SERVICES") ? LocationMode.PLAY_SERVICES : LocationMode.NATIVE_GPS;
    }
}

package app.data.dao;

import app.beacon3.LocationMode;
import le.k_2;

public final class ProviderNameToEnumMapper extends k_2 implements ke.l {
    public static final ProviderNameToEnumMapper INSTANCE = new ProviderNameToEnumMapper();

    public ProviderNameToEnumMapper() {
        super(1);
    }

    @Override // ke.l
    public final Object m(Object obj) {
        String str = (String) obj;
        le.i_2.f(str, "it");
        // Any other string, including an unknown or misspelled name, maps to NATIVE_GPS, the same
        // as the stored default.
        return str.equals("PLAY_SERVICES") ? LocationMode.PLAY_SERVICES : LocationMode.NATIVE_GPS;
    }
}

// Color resources that follow a beacon's state.
package app.ui3;

import app.beacon3.Beacon2;

import kotlin.NoWhenBranchMatchedException;

public final class ColorUtilsKt {
    /**
     * The icon tint of an entity coupled to the beacon: a beacon the server hears gets the tint of
     * an active entity, an unheard one the tint of an inactive entity.
     */
    public static final int toColorRes(Beacon2.BeaconDeviceStatus status) {
        switch (status) {
            case ONLINE:
                return 2131099716;
            case OFFLINE:
                return 2131099724;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}

/*
 * Maps a BeaconState to true only for BTSCAN_PERMISSION_REQUIRED. WarningsProvider ANDs this with
 * the active beacon state to decide whether the missing Bluetooth permission warning appears.
 */
package app.usecase;

import app.beacon3.BeaconState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionRequiredPredicate extends Lambda implements Function1 {
    public static final PermissionRequiredPredicate INSTANCE = new PermissionRequiredPredicate();

    @Override
    public final Object invoke(Object o) {
        BeaconState state = (BeaconState) o;
        Intrinsics.checkNotNullParameter(state, "it");
        Boolean result = state == BeaconState.BTSCAN_PERMISSION_REQUIRED;

        return result;
    }

    public PermissionRequiredPredicate() {
        super(1);
    }
}

/*
 * Maps a BeaconState to true for every state except ENABLED and BTSCAN_PERMISSION_REQUIRED. The
 * permission state is left to PermissionRequiredPredicate, so WarningsProvider does not also
 * report it as disabled.
 */
package app.usecase;

import app.beacon3.BeaconState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotEnabledPredicate extends Lambda implements Function1 {
    public static final NotEnabledPredicate INSTANCE = new NotEnabledPredicate();

    @Override
    public final Object invoke(Object o) {
        BeaconState state = (BeaconState) o;
        Intrinsics.checkNotNullParameter(state, "it");
        Boolean result = state != BeaconState.ENABLED && state != BeaconState.BTSCAN_PERMISSION_REQUIRED;

        return result;
    }

    public NotEnabledPredicate() {
        super(1);
    }
}

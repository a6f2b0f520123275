/*
 * Adapts a Kotlin one-argument function to a LiveData observer. The branches touch the beacon
 * details and beacon list companions, but all three branches, including any kind other than 0 and
 * 1, pass the observed value unchanged to the handler after a non-null check. The kind therefore
 * does not change what happens.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.beacon.select.BeaconListFragment;
import de.mimetro.active.gui.main.beacons.beacon_details.BeaconDetailsFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that passes every observed value on to the wrapped callback.
 * The kind tells which call site created it.
 */
public final class FallbackObserver implements Observer {

    public final Function1 handler;
    /**
     * Any value other than 0 or 1 falls to the default branch instead of being rejected.
     */
    public final int getKind;

    public FallbackObserver(Function1 lambda, int i) {
        this.getKind = i;
        this.handler = lambda;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.getKind) {
            case 0:
            Function1 lambda = this.handler;
            BeaconDetailsFragment.Companion companion = BeaconDetailsFragment.Companion;
            Intrinsics.checkNotNullParameter(lambda, "$tmp0");
            lambda.invoke(obj);
                break;
            case 1:
            Function1 lambda2 = this.handler;
            BeaconDetailsFragment.Companion companion2 = BeaconDetailsFragment.Companion;
            Intrinsics.checkNotNullParameter(lambda2, "$tmp0");
            lambda2.invoke(obj);
                break;
            default:
            Function1 lambda3 = this.handler;
            BeaconListFragment.Companion companion3 = BeaconListFragment.Companion;
            Intrinsics.checkNotNullParameter(lambda3, "$tmp0");
            lambda3.invoke(obj);
                break;
        }
    }
}

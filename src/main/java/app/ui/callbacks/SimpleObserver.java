/*
 * Adapts a Kotlin one-argument function to a LiveData observer. Kind 0 and every other kind run
 * the same non-null check and pass the observed value unchanged to the handler, so the kind never
 * alters the result.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import de.mimetro.active.gui.main.beacons.beacon_details.BeaconDetailsFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that passes every observed value on to the wrapped callback.
 * The kind tells which call site created it.
 */
public final class SimpleObserver implements Observer {

    public final Function1 handler;
    /**
     * Only 0 has its own branch; any other value takes the default branch, which behaves the same.
     */
    public final int getKind;

    public SimpleObserver(Function1 lambda, int i) {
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
            default:
            Function1 lambda2 = this.handler;
            BeaconDetailsFragment.Companion companion2 = BeaconDetailsFragment.Companion;
            Intrinsics.checkNotNullParameter(lambda2, "$tmp0");
            lambda2.invoke(obj);
                break;
        }
    }
}

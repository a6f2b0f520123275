/*
 * Adapts a Kotlin one-argument function to a LiveData observer. Every kind, including any value
 * other than 0 and 1, invokes the same handler with the observed value unchanged, so the kind has
 * no effect on behaviour. Only a non-null check on the handler runs first, and it throws if the
 * observer was built with null.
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
public final class ConsumerObserver implements Observer {

    public final Function1 handler;
    /**
     * Set by the creator and read by the switch, but all three branches forward identically.
     */
    public final int getKind;

    public ConsumerObserver(Function1 handler, int i) {
        this.getKind = i;
        this.handler = handler;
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
            Intrinsics.checkNotNullParameter(lambda3, "$tmp0");
            lambda3.invoke(obj);
                break;
        }
    }
}

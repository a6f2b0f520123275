/*
 * Zero-argument function that returns the beacon of the CoupleResult the fragment's view model
 * holds right now, or null when it holds none. Each of the four known result kinds gives its own
 * beacon.
 */
package app.beacon.summary;

import kotlin.NoWhenBranchMatchedException;

import app.beacon3.Beacon2;
import app.beacon.flow.CoupleResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SummaryItemProvider extends Lambda implements Function0 {
    public final CouplingFragment fragment;

    public SummaryItemProvider(CouplingFragment couplingFragment) {
        super(0);
        fragment = couplingFragment;
    }

    @Override
    public final Object invoke() {
        Object obj;
        CouplingFragment.Companion companion = CouplingFragment.Companion;
        // Reads the current value at the moment of the call and does not wait for a new emission.
        CoupleResult result = (CoupleResult) fragment.getViewModel().resultPayload.getValue();
        if (result instanceof CoupleResult.CouplePerson) {
            obj = ((CoupleResult.CouplePerson) result).beacon;
        } else if (result instanceof CoupleResult.CoupleMachine) {
            obj = ((CoupleResult.CoupleMachine) result).beacon;
        } else if (result instanceof CoupleResult.CoupleStorageFertilizer) {
            obj = ((CoupleResult.CoupleStorageFertilizer) result).beacon;
        } else if (result instanceof CoupleResult.CoupleStorageCrop) {
            obj = ((CoupleResult.CoupleStorageCrop) result).beacon;
        } else if (result != null) {
            // A non-null result of a kind not handled above throws NoWhenBranchMatchedException
            // instead of returning null.
            throw new NoWhenBranchMatchedException();
        } else {
            obj = null;
        }
        return (Beacon2) obj;
    }
}

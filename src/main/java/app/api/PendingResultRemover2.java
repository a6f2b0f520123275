/*
 * A release callback that, when onRelease runs, removes one pending result from the registry's
 * pendingResults collection so that the registry stops tracking it.
 */
package app.api;

import api.PendingCall;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultRemover2 implements PendingCall.ReleaseCallback {
    public final BasePendingResult pendingResult;
    public final PendingRequestRegistry manager;

    public PendingResultRemover2(PendingRequestRegistry manager, com.google.android.gms.common.api.internal.a_2 pendingResult) {
        this.manager = manager;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onRelease() {
        this.manager.pendingResults.remove(this.pendingResult);
    }
}

// Action form of LocationStopTask, for chains that run the stop step with CompletableFromAction.
package app.location;

import io.reactivex.functions.Action;

/**
 * Runs LocationStopTask with the same kind and payload: kind 0 removes a LocationWatcher's location
 * updates, any other kind gives back the refresh permit of an AuthManager (RefreshErrorHandler
 * passes 1, so the new refresh after a rejected token can take the permit).
 */
public final class StopLocationServicesFunction implements Action {
    public final int kind;
    public final Object payload;

    public StopLocationServicesFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        new LocationStopTask(this.kind, this.payload).call();
    }
}

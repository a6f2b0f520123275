/*
 * Defers an onConnectionSuspended call with the stored cause, so it can run on an executor or
 * handler thread.
 */
package app.api;

public final class SuspendRunnable implements Runnable {
  public final ApiManager.ApiCallbacks callback;
  public final int value;

  public SuspendRunnable(ApiManager.ApiCallbacks callback, int value) {
    this.callback = callback;
    this.value = value;
  }

  @Override
  public final void run() {
    this.callback.onConnectionSuspended(this.value);
  }
}

/*
 * Defers an onConnected call on the given callbacks so it can be posted to an executor or handler.
 */
package app.api;

public final class ConnectedRunnable implements Runnable {
  public final ApiManager.ApiCallbacks callback;

  public ConnectedRunnable(ApiManager.ApiCallbacks callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    this.callback.onConnected();
  }
}

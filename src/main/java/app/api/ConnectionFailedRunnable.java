/*
 * Carries a ConnectionResult to the given callbacks' onConnectionFailed, with null as the second
 * argument, so the report can run later on an executor or handler thread.
 */
package app.api;

import common.ConnectionResult;

public final class ConnectionFailedRunnable implements Runnable {
  public final ApiManager.ApiCallbacks manager;
  public final ConnectionResult result;

  public ConnectionFailedRunnable(ApiManager.ApiCallbacks manager, ConnectionResult result) {
    this.manager = manager;
    this.result = result;
  }

  @Override
  public final void run() {
    this.manager.onConnectionFailed(this.result, null);
  }
}

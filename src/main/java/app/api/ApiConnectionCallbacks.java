/*
 * Adapts a client's connection callbacks for one API and forwards each event to an attached
 * ConnectionStateCallbacks listener. The listener must be set before the client reports anything,
 * and ApiStateManager sets it in its constructor. A failure is forwarded with the API and the
 * autoResolve flag, so the listener can tell which API failed.
 */
package app.api;

import android.os.Bundle;

import api.Api;
import api.ApiClient;
import common.ConnectionResult;
import commoninternal.Preconditions;

public final class ApiConnectionCallbacks implements ApiClient.ConnectionCallbacks, ApiClient.ConnectionFailedCallbacks {
  public final Api<?> api;
  public final boolean autoResolve;
  /**
   * Stays null until attached; while it is null, each callback below fails its precondition check.
   */
  public /* nullable */ ConnectionStateCallbacks listener;

  public ApiConnectionCallbacks(Api<?> api, boolean autoResolve) {
    this.api = api;
    this.autoResolve = autoResolve;
  }

  @Override // ConnectionCallbacks
  public final void onConnected(Bundle connectionHint) {
    Preconditions.checkNotNull(this.listener,
        "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
    this.listener.onConnected(connectionHint);
  }

  @Override // ConnectionFailedCallbacks
  public final void onConnectionFailed(ConnectionResult result) {
    Preconditions.checkNotNull(this.listener,
        "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
    this.listener.onApiConnectionFailed(result, this.api, this.autoResolve);
  }

  @Override // ConnectionCallbacks
  public final void onConnectionSuspended(int cause) {
    Preconditions.checkNotNull(this.listener,
        "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
    this.listener.onConnectionSuspended(cause);
  }
}

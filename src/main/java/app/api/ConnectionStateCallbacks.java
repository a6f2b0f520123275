package app.api;

import api.Api;
import api.ApiClient;
import common.ConnectionResult;

/**
 * Connection callbacks that also receive failures of single APIs.
 */
public interface ConnectionStateCallbacks extends ApiClient.ConnectionCallbacks {

  /**
   * Called when connecting the client of an API failed.
   *
   * @param result the result of the connection attempt
   * @param api the API whose client failed to connect
   * @param isCurrentlyConnected the flag the callbacks were created with
   */
  void onApiConnectionFailed(ConnectionResult result, Api<?> api, boolean isCurrentlyConnected);
}

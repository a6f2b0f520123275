/*
 * Represents the connected phase of ApiStateManager: requests go straight to their client, and a
 * suspension or a dead remote service sends the manager back to a new ConnectingState. Connect,
 * begin, onConnected and failure reports are ignored here.
 */
package app.api;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

import api.Api;
import api.ApiMember;
import com.google.android.gms.common.api.Status;
import common.ConnectionResult;
import commoninternal.Preconditions;
import service.ServiceRequest;

/**
 * The connection state in which requests are run directly on their clients.
 */
public final class ConnectedState implements ConnectionState {
  public final ApiStateManager manager;

  /**
   * Creates the connected state.
   *
   * @param manager the manager this state is operating against
   */
  public ConnectedState(ApiStateManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onConnectionSuspended(int cause) {
    ApiStateManager m = this.manager;
    // The state is replaced before the outside callbacks hear of the suspension, so anything they
    // submit goes to the new state.
    m.resetState(null);
    m.connectionCallbacks.onConnectionSuspended(cause);
  }

  @Override
  public final void begin() {
  }

  @Override
  public final void onApiConnectionFailed(ConnectionResult result, Api<?> api, boolean onlyOneApi) {
  }

  @Override
  public final void connect() {
  }

  @Override
  public final void onConnected(Bundle connectionHint) {
  }

  @Override
  public final com.google.android.gms.common.api.internal.a_2 enqueueRequest(ServiceRequest request) {
    submitRequest(request);
    return request;
  }

  @Override
  public final <A, T extends com.google.android.gms.common.api.internal.a_2<? extends ApiMember, A>> T submitRequest(T request) {
    ApiStateManager m = manager;
      try {
        ResultTracker registry = m.apiHolder.resultTracker;
        registry.pendingResults.add(request);
        request.g.set(registry.pendingResultsRef);
        Api.AnyClientKey<?> key = request.n;
        Api.Client client = m.apiHolder.clients.get(key);
        Preconditions.checkNotNull(client, "Appropriate Api was not requested.");
        // A client that is not connected but has a recorded result for its key fails with status
        // 17 and is never called.
        if (!client.isConnected() && m.connectionResults.containsKey(key)) {
          request.l(new Status(17, null, null));
        } else {
          try {
            request.k(client);
          } catch (DeadObjectException e) {
            request.l(new Status(8, null, e.getLocalizedMessage()));
            // Rethrown after the request has failed, so the outer catch can schedule a suspension;
            // other remote errors fail only this request.
            throw e;
          } catch (RemoteException e) {
            request.l(new Status(8, null, e.getLocalizedMessage()));
          }
        }
      } catch (DeadObjectException e) { // A dead remote service suspends the connection.
        // Posting moves the suspension to the handler thread, which applies it under the lock, and
        // only while this state is still current, calling onConnectionSuspended with cause 1.
        m.postStateTask(new SuspendTask(this, this));
      }
    return request;
  }

  @Override
  public final boolean disconnect() {
    ApiStateManager m = this.manager;
    m.apiHolder.getClass();
    m.resetState(null);
    return true;
  }
}

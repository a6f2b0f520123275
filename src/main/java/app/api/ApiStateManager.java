/*
 * Drives the connection of a set of API clients through interchangeable ConnectionState objects.
 * Lifecycle calls and request submissions are handed to the current state, while client callbacks
 * arrive through ApiConnectionCallbacks and are passed on under the shared lock. States change by
 * replacing the volatile state field; resetState installs a fresh ConnectingState, calls begin on
 * it and wakes threads waiting on the condition. Deferred work is posted to an ApiStateHandler,
 * which runs it on the looper thread only if the state it was made for is still current.
 */
package app.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import api.Api;
import auth.AuthClient;
import auth.AuthOptions;
import common.ApiAvailability;
import common.Availability;
import common.ConnectionResult;
import app.api.ClientSettings;
import commoninternal.Preconditions;
import service.ServiceRequest;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

/** An implementation of {@link ClientLifecycle} that attempts to connect to underlying clients. */
public final class ApiStateManager
    implements ClientLifecycle, ConnectionStateCallbacks {
  /**
   * Supplied by the caller; it guards state changes and the callback paths below, and the handler
   * takes it before running a posted task.
   */
  public final Lock lock;
  public final ConnectionListener connectionCallbacks;
  public final ApiStateHandler handler;
  public final ApiClientImpl apiHolder;
  public final Availability availability;
  public final ClientSettings clientSettings;
  public final Api.ClientBuilder<? extends AuthClient, AuthOptions> clientBuilder;
  public final Condition condition;
  public final Context context;
  public final Map<Api.ClientKey<?>, Api.Client> clients;
  /**
   * Lists the APIs that dump prints; each must have a client in clients under its clientKey.
   */
  public final Map<Api<?>, Boolean> requiredApis;
  @NotOnlyInitialized
  public volatile ConnectionState state;
  /**
   * ConnectedState reads this by client key to fail requests early, and disconnect empties it when
   * the state accepts the disconnect.
   */
  public final HashMap connectionResults = new HashMap<>();
  public int pendingCount;

  public ApiStateManager(
      Context context,
      ApiClientImpl apiHolder,
      Lock lock,
      Looper looper,
      ApiAvailability availability,
      Map<Api.ClientKey<?>, Api.Client> clients,
      ClientSettings clientSettings,
      Map<Api<?>, Boolean> requiredApis,
      Api.ClientBuilder clientBuilder,
      ArrayList<ApiConnectionCallbacks> headlessListeners,
      ConnectionListener connectionCallbacks) {
    this.context = context;
    this.lock = lock;
    this.availability = availability;
    this.clients = clients;
    this.clientSettings = clientSettings;
    this.requiredApis = requiredApis;
    this.clientBuilder = clientBuilder;
    this.apiHolder = apiHolder;
    this.connectionCallbacks = connectionCallbacks;

    // Routes every headless callback holder to this manager; without this, their callbacks fail
    // their not-null check.
    for (ApiConnectionCallbacks headlessListenerHolder : headlessListeners) {
      headlessListenerHolder.listener = this;
    }

    this.handler = new ApiStateHandler(this, looper);
    this.condition = lock.newCondition();
    this.state = new ConnectingState(this);
  }

  public final void postStateTask(BaseTask baseTask) {
    // Id 1 is the message that ApiStateHandler treats as a BaseTask, so the task runs later on the
    // looper thread.
    handler.sendMessage(handler.obtainMessage(1, baseTask));
  }

  @Override // ClientLifecycle
  public final void connect() {
    state.connect();
  }

  @Override // ClientLifecycle
  public final void disconnect() {
    // Results are cleared only when the state reports that the disconnect took effect;
    // ConnectedState always reports that it did.
    if (state.disconnect()) {
      connectionResults.clear();
    }
  }

  @Override // ClientLifecycle
  public final boolean isConnected() {
    return state instanceof ConnectedState;
  }

  @Override // ClientLifecycle
  public final void dump(
      String prefix, FileDescriptor fd, PrintWriter pw, String[] args) {
    // String.valueOf turns a null prefix into the text null before the two-space indent is added.
    String indent = String.valueOf(prefix).concat("  ");
    pw.append(prefix).append("mState=").println(state);
    for (Api<?> api : requiredApis.keySet()) {
      pw.append(prefix).append(api.name).println(":");
      Api.Client client = this.clients.get(api.clientKey);
      Preconditions.checkNotNull(client);
      client.dump(indent, fd, pw, args);
    }
  }

  @Override
  public final void onApiConnectionFailed(
      ConnectionResult result,
      Api<?> api,
      boolean isCurrentlyConnected) {
    // Held so that a callback cannot run while another thread or a posted task is changing the
    // state.
    lock.lock();
    try {
      state.onApiConnectionFailed(result, api, isCurrentlyConnected);
    } finally {
      lock.unlock();
    }
  }

  @Override // ConnectionCallbacks
  public final void onConnected(Bundle bundle) {
    lock.lock();
    try {
      state.onConnected(bundle);
    } finally {
      lock.unlock();
    }
  }

  @Override // ConnectionCallbacks
  public final void onConnectionSuspended(int cause) {
    lock.lock();
    try {
      state.onConnectionSuspended(cause);
    } finally {
      lock.unlock();
    }
  }

  @Override
  public final com.google.android.gms.common.api.internal.a_2 enqueueRequest(ServiceRequest request) {
    request.h();
    return state.enqueueRequest(request);
  }

  @Override
  public final <A, T extends com.google.android.gms.common.api.internal.a_2<? extends api.ApiMember, A>> T submitRequest(
      T t) {
    t.h();
    return state.submitRequest(t);
  }

  /**
   * Moves the state to {@link ConnectingState} and notifies all threads waiting on {@link #condition}.
   */
  public final void resetState(ConnectionResult error) {
    lock.lock();
    try {
      state = new ConnectingState(this);
      state.begin();
      condition.signalAll();
    } finally {
      lock.unlock();
    }
  }
}

package app.api;

import android.os.Handler;

/**
 * Forwards state changes to the handler of an {@link ApiManager}.
 */
public final class StateChangeForwarder implements StateMonitor.StateListener {
  public final ApiManager manager;

  public StateChangeForwarder(ApiManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onStateChanged(boolean state) {
    Handler handler = this.manager.handler;
    // The change is posted as message 1 so it is handled on the manager's handler thread rather
    // than the caller's.
    handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(state)));
  }
}

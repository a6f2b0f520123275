/*
 * Runs queued work on the looper thread of an ApiStateManager. Message 1 carries a BaseTask whose
 * onRelease runs under the manager's lock, message 2 carries a RuntimeException to rethrow on that
 * thread, and any other id is logged.
 */
package app.api;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import handlers.HandlerBase;

/** A handler that, on the handler thread, executes {@link BaseTask#onRelease()} or rethrows errors. */
public final class ApiStateHandler extends HandlerBase {
  public final ApiStateManager manager;

  public ApiStateHandler(ApiStateManager manager, Looper looper) {
    super(looper);
    this.manager = manager;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        BaseTask task = (BaseTask) msg.obj;
        ApiStateManager stateManager = this.manager;
        task.getClass();
        stateManager.lock.lock();
        try {
          // Compares by reference, so a task made for one state object is dropped once the manager
          // has moved to another, even one of the same class.
          if (stateManager.state != task.state) { // If we're not in the appropriate state anymore, skip.
            return;
          }
          task.onRelease();
          return;
        } finally {
          this.manager.lock.unlock();
        }
      case 2:
        throw (RuntimeException) msg.obj;
      default:
        int what = msg.what;
        StringBuilder sb = new StringBuilder(31);
        sb.append("Unknown message id: ");
        sb.append(what);
        Log.w("GACStateManager", sb.toString());
    }
  }
}

/*
 * Unregisters a listener by its ListenerKey, which matches on listener identity and name. When no
 * registration exists for the key, the task source gets FALSE, no features are reported and
 * auto-resolution is off.
 */
package app.api;

import common.Feature;
import tasks.TaskSource;

public final class UnregisterListenerTask extends ResultTask<Boolean> {
  public final ListenerHolder.ListenerKey<?> key;

  public UnregisterListenerTask(ListenerHolder.ListenerKey<?> key, TaskSource<Boolean> taskSource) {
    super(taskSource);
    this.key = key;
  }

  /**
   * Nothing is recorded, so this task is never tracked as a pending call.
   */
  @Override
  public final void trackCall(PendingRequestRegistry results, boolean wasInUse) {
  }

  @Override
  public final Feature[] getFeatures(ApiManager.ApiCallbacks<?> callbacks) {
    if (((ListenerRegistration) callbacks.listeners.get(key)) != null) {
      throw null;
    }
    return null;
  }

  @Override
  public final boolean shouldAutoResolve(ApiManager.ApiCallbacks<?> callbacks) {
    if (((ListenerRegistration) callbacks.listeners.get(key)) != null) {
      throw null;
    }
    return false;
  }

  @Override
  public final void perform(ApiManager.ApiCallbacks<?> callbacks) {
    if (((ListenerRegistration) callbacks.listeners.remove(key)) != null) {
      throw null;
    }
    taskSource.trySetResult(Boolean.FALSE);
  }
}

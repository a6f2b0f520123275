package app.api;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * An abstract class for a unit of work to be dispatched.
 */
public abstract class ApiTask {
  public final int type;

  /** @param type the method type used for dispatch */
  public ApiTask(int type) {
    this.type = type;
  }

  /** Records this task in the registry of pending requests. */
  public abstract void trackCall(PendingRequestRegistry registry, boolean forceFailAll);

  /** Fails the task with the given status. */
  public abstract void failWithStatus(Status status);

  /**
   * Fails the task because of an exception.
   *
   * @param t the throwable associated with the task failure
   */
  public abstract void failWithException(RuntimeException t);

  /** Performs the task. */
  public abstract void invoke(ApiManager.ApiCallbacks<?> callbacks) throws DeadObjectException;

  /**
   * This builds "ClassName: message". For example, a RemoteException with the message "boom" gives
   * "RemoteException: boom", and a null message prints as "null".
   */
  public static Status toStatus(RemoteException t) {
    String simpleName = t.getClass().getSimpleName();
    // The extra 2 makes room for the ": " separator.
    StringBuilder statusInfo = new StringBuilder(
        simpleName.length() + 2 + String.valueOf(t.getLocalizedMessage()).length());
    statusInfo.append(simpleName).append(": ").append(t.getLocalizedMessage());
    return new Status(19, null, statusInfo.toString());
  }
}

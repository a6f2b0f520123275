/*
 * Runs an ApiMethod built by ApiMethodBuilder against a connected client and completes a
 * TaskSource with the outcome. A remote error other than a dead service becomes a Status, which
 * the ExceptionConverter turns into an exception. Runtime errors are set on the task source
 * directly, and a dead service is passed up to the caller.
 */
package app.api;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import common.Feature;
import tasks.TaskSource;

public final class TaskSourceTask<ResultT> extends FeatureTask {
  public final ExceptionConverter exceptionConverter;
  public final ApiMethod<Object, ResultT> method;
  public final TaskSource<ResultT> taskSource;

  public TaskSourceTask(
      int methodKey,
      ApiMethod<Object, ResultT> method,
      TaskSource<ResultT> taskSource,
      ExceptionConverter exceptionConverter) {
    super(methodKey);
    this.taskSource = taskSource;
    this.method = method;
    this.exceptionConverter = exceptionConverter;

    // Method key 2 accepts only a method whose autoResolve is false, which includes any method
    // built with null features.
    if (methodKey == 2 && method.autoResolve) {
      throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
    }
  }

  @Override
  public final void trackCall(PendingRequestRegistry results, boolean wasInUse) {
    results.pendingCallbacks.put(taskSource, wasInUse);
    taskSource.task.addListener(
        new CallbackProxy(results, taskSource));
  }

  @Override
  public final void failWithStatus(Status status) {
    Exception exception = exceptionConverter.toException(status);
    taskSource.trySetException(exception);
  }

  @Override
  public final void failWithException(RuntimeException t) {
    taskSource.trySetException(t);
  }

  @Override
  public final void invoke(ApiManager.ApiCallbacks<?> callbacks) throws DeadObjectException {
    // The cast requires the method to come from ApiMethodBuilder.build; any other ApiMethod throws
    // ClassCastException, which the RuntimeException catch reports as a failure.
    try {
      if (false) {
        // Lets the compiler accept the remote exceptions the call may throw.
        throw (DeadObjectException) null;
      }
      ((BuilderApiMethod) method).builder.method.accept(callbacks.client, this.taskSource);
    } catch (DeadObjectException e) {
      throw e;
    } catch (RemoteException e) {
      failWithStatus(toStatus(e));
    } catch (RuntimeException e) {
      failWithException(e);
    }
  }

  @Override
  public final Feature[] getFeatures(ApiManager.ApiCallbacks<?> callbacks) {
    return this.method.features;
  }

  @Override
  public final boolean shouldAutoResolve(ApiManager.ApiCallbacks<?> callbacks) {
    return this.method.autoResolve;
  }
}

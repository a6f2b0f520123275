/*
 * Wraps a ClientRequest as an ApiTask. Running the task hands the request the connected client,
 * and tracking records it in a registry and sets up its later removal. Failures become Status
 * values given to the request, and any IllegalStateException raised while reporting one is logged.
 */
package app.api;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import api.ApiMember;
import client.ClientRequest;
import com.google.android.gms.common.api.Status;

public final class PendingResultTask<A extends com.google.android.gms.common.api.internal.a_2<? extends ApiMember, Object>> extends ApiTask {
  public final A call;

  public PendingResultTask(int methodKey, ClientRequest call) {
    super(methodKey);
    this.call = (A) call;
  }

  @Override
  public final void trackCall(PendingRequestRegistry results, boolean wasInUse) {
    A call = this.call;
    results.pendingResults.put(call, Boolean.valueOf(wasInUse));
    PendingResultRemover remover = new PendingResultRemover(results, call);
    // The check of call.e() and the queuing of the remover both hold the call's a monitor; if the
    // check already returns true, the remover runs at once and is not queued.
    synchronized (call.a) {
      if (call.e()) {
        remover.onComplete();
      } else {
        call.e.add(remover);
      }
    }
  }

  @Override
  public final void failWithStatus(Status status) {
    try {
      this.call.l(status);
    } catch (IllegalStateException e) {
      Log.w("ApiCallRunner", "Exception reporting failure", e);
    }
  }

  @Override
  public final void failWithException(RuntimeException t) {
    String className = t.getClass().getSimpleName();
    String msg = t.getLocalizedMessage();
    int capacity = androidx.fragment.app.s0_2.a(msg, className.length() + 2);
    StringBuilder hint = new StringBuilder(capacity);
    hint.append(className).append(": ").append(msg);
    // For an IllegalArgumentException with the message bad key, the status text is
    // IllegalArgumentException: bad key, with code 10.
    Status status = new Status(10, null, hint.toString());
    try {
      this.call.l(status);
    } catch (IllegalStateException e) {
      Log.w("ApiCallRunner", "Exception reporting failure", e);
    }
  }

  @Override
  public final void invoke(ApiManager.ApiCallbacks<?> callbacks) throws DeadObjectException {
    try {
      try {
        this.call.k(callbacks.client);
      } catch (DeadObjectException e) {
        this.call.l(new Status(8, null, e.getLocalizedMessage()));
        // Rethrown after the request has failed, so the caller can react to the dead service;
        // other remote errors stop here.
        throw e;
      } catch (RemoteException e) {
        call.l(new Status(8, null, e.getLocalizedMessage()));
      }
    } catch (RuntimeException e) {
      failWithException(e);
    }
  }
}

/*
 * Implements several callback interfaces in one class, where each method casts the shared target
 * to the type it needs, so an instance only works for the methods matching the object it was built
 * with. The type field picks the branch in f and onFailure. The other methods ignore it. The
 * overrides cover four jobs: binding a beacon scanner's consumer, registering an analytics
 * listener and redirecting a proxy to it, finishing a latch or task, and turning failures into
 * empty auth headers, error statuses or failed feedback state.
 */
package app.callbacks;

import a1.t_2;

import android.util.Log;

import app.beacon.BeaconConsumerBinder;
import app.beacon.BeaconScannerImpl;
import app.ui.clicks.FeedbackViewModel;

import c.l;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import h3.e_2;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import l1.k_2;

import l6.s_2;

import le.i_2;

import m5.t0_2;

import app.rpc.l0_2;
import app.rpc.x0_2;

import p1.m_2;

import app.ui4.w_2;

import wc.p_2;

// Shared implementation of several callback interfaces; type selects the behaviour.
public final class CallbackAdapter implements r1.b_2.a_2, p6.a_2.a_3, h3.a_2, e_2, s_2.a_2, BottomNavigationView.b_2, p_2 {

    /**
     * Read only by f and onFailure: 4 selects the latch branch in f and 6 the credentials branch
     * in onFailure; any other value takes the default branch.
     */
    public final int type;

    /**
     * Cast by each method to a different class, so a mismatch with the method called throws
     * ClassCastException.
     */
    public final Object target;

    public CallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final Object a() {
        return ((w_2) this.target).getWritableDatabase();
    }

    @Override
    public final void c(id.d_2.a_2 emitter) {
        BeaconScannerImpl beaconScannerImpl = (BeaconScannerImpl) this.target;
        i_2.f(beaconScannerImpl, "this$0");
        // The binder is stored on the scanner before bind, so the scanner keeps the same instance
        // the beacon manager was bound with.
        BeaconConsumerBinder beaconConsumerBinder = new BeaconConsumerBinder(beaconScannerImpl, emitter);
        beaconScannerImpl.consumer = beaconConsumerBinder;
        beaconScannerImpl.beaconManager.bind(beaconConsumerBinder);
    }

    @Override
    public final void d(p6.b_2 provider) {
        i5.a_2 proxy = (i5.a_2) this.target;
        proxy.getClass();
        x2.c_2 logger = x2.c_2.z;
        logger.r("AnalyticsConnector now available.");
        c5.a_2 connector = (c5.a_2) provider.get();
        t_2 eventLogger = new t_2(8, connector);
        i5.b_2 listener = new i5.b_2();
        // Registration is tried under "clx" first; a null handle means it failed, and "crash" is
        // tried as a fallback.
        c5.b_2 handle = connector.b("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.b("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.r("Registered Firebase Analytics listener.");
            // The receiver and blocking logger are built outside the lock, so only draining and
            // field swaps happen while it is held.
            l receiver = new l(8);
            k5.c_2 blockingLogger = new k5.c_2(eventLogger, TimeUnit.MILLISECONDS);
            // While holding the proxy's lock, each item queued in proxy.c is replayed into the new
            // receiver before the fields are swapped, so code locking on proxy sees either the old
            // pair or the new one.
            synchronized (proxy) {
                Iterator it = proxy.c.iterator();
                while (it.hasNext()) {
                    receiver.g((l5.a_2) it.next());
                }
                listener.b = receiver;
                listener.a = blockingLogger;
                proxy.b = receiver;
                proxy.a = blockingLogger;
            }
            return;
        }
        // Reached only when both origins returned a null handle.
        logger.Y("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final Object e() {
        m_2 initializer = (m_2) this.target;
        // Calls c.b with 1 for each transport context that initializer.b.L() yields, then returns
        // null as the result.
        for (k_2 transportContext : initializer.b.L()) {
            initializer.c.b(transportContext, 1);
        }
        return null;
    }

    @Override
    public final Object f(h3.i_2 task) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 4:
                // Type 4 releases one count of the latch; the task is not inspected.
                CountDownLatch countDownLatch = (CountDownLatch) target;
                ExecutorService executorService = t0_2.a;
                countDownLatch.countDown();
                return null;
            default:
                com.google.firebase.firestore.a_2 firestore = (com.google.firebase.firestore.a_2) target;
                // task.j() runs before the return, so an exception it throws propagates instead of
                // the target being returned.
                task.j();
                return firestore;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.type) {
            case 6:
                mc.b_2.a_2 applier = (mc.b_2.a_2) this.target;
                l0_2.b_2 headerKey = l6.i_2.b;
                // Missing auth support and a signed-out user both continue with empty headers;
                // only other errors fail the call.
                if (exc instanceof a5.b_2) {
                    x2.c_2.v(1, "FirestoreCallCredentials", "Firebase Auth API not available, not using authentication.");
                    applier.a(new l0_2());
                    return;
                } else if (exc instanceof v6.a_2) {
                    x2.c_2.v(1, "FirestoreCallCredentials", "No user signed in, not using authentication.");
                    applier.a(new l0_2());
                    return;
                } else {
                    x2.c_2.v(2, "FirestoreCallCredentials", "Failed to get token: %s.", exc);
                    // The exception is wrapped into an error status instead of headers.
                    applier.b(x0_2.j.f(exc));
                    return;
                }
            default:
                FeedbackViewModel feedbackViewModel = (FeedbackViewModel) this.target;
                i_2.f(feedbackViewModel, "this$0");
                i_2.f(exc, "it");
                // Clears loading and sending and sets failed, so observers leave the in-progress
                // state before the error is reported.
                feedbackViewModel.loading.e(Boolean.FALSE);
                feedbackViewModel.sending.e(Boolean.FALSE);
                feedbackViewModel.failed.e(Boolean.TRUE);
                si.a_2.a.d(exc);
                return;
        }
    }
}

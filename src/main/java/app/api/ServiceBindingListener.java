/*
 * Delivers a service binding result for one api to a ClientCore held weakly, and drops it if the
 * core is gone. Under the core's lock, and only when d(0) holds, a result whose M is false is
 * recorded with the api and autoManage flag; h then runs if e() is true.
 */
package app.api;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

public final class ServiceBindingListener implements c2.b_2.c_2 {
    public final WeakReference<ClientCore> clientRef;
    public final a2.a_2<?> api;
    public final boolean autoManage;

    public ServiceBindingListener(ClientCore clientCore, a2.a_2<?> api, boolean autoManage) {
        this.clientRef = new WeakReference(clientCore);
        this.api = api;
        this.autoManage = autoManage;
    }

    @Override
    public final void a(z1.b_2 result) {
        ClientCore clientCore = this.clientRef.get();
        if (clientCore == null) {
            return;
        }
        // c2.p_2.k checks that the current looper is clientCore.a.m.z, reporting this message when
        // it is not.
        c2.p_2.k("onReportServiceBinding must be called on the GoogleApiClient handler thread", Looper.myLooper() == clientCore.a.m.z);
        Lock lock = clientCore.b;
        lock.lock();
        try {
            if (clientCore.d(0)) {
                if (!result.M()) {
                    clientCore.c(result, this.api, this.autoManage);
                }
                if (clientCore.e()) {
                    clientCore.h();
                }
            }
        } finally {
            lock.unlock();
        }
    }
}

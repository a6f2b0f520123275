/*
 * Adapts a wrapped client to the ConnectionlessClient contract. getLooper returns the client's
 * looper field, while execute and submit both pass the request to client.c, with mode 0 or 1
 * respectively, and return that same request object.
 */
package app.api;

import android.os.Looper;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class ClientWrapper<O extends a2.a_2.c_2> extends ConnectionlessClient {
    @NotOnlyInitialized
    public final a2.c_2<O> client;

    public ClientWrapper(a2.c_2<O> client) {
        this.client = client;
    }

    @Override
    public final Looper getLooper() {
        return client.f;
    }

    @Override
    public final com.google.android.gms.common.api.internal.a_2 execute(t2.u_2 request) {
        client.c(0, request);
        return request;
    }

    @Override
    public final <A, T extends com.google.android.gms.common.api.internal.a_2<? extends a2.h_2, A>> T submit(T request) {
        client.c(1, (w2.u_2) request);
        return request;
    }
}

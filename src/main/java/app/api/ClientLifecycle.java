/*
 * Declares what an API client must offer: connecting and reporting whether it is connected,
 * dumping its state to a writer, stopping, and taking requests either through enqueueRequest or
 * through submitRequest, which returns the request's own type.
 */
package app.api;

import api.Result;
import requests.JsonReader2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ClientLifecycle {
    void connect();

    boolean isConnected();

    void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    void onStop();

    com.google.android.gms.common.api.internal.a_2 enqueueRequest(JsonReader2 request);

    <A, T extends com.google.android.gms.common.api.internal.a_2<? extends Result, A>> T submitRequest(T t);
}

/*
 * Abstract client call: subclasses start it with an observer and metadata, request, send protobuf
 * messages and close it, while Listener subclasses receive readiness, messages, headers and
 * closing metadata.
 */
package app.rpc;

import com.google.protobuf.w_2;

import l6.CallObserver;

public abstract class Call<ReqT, RespT> {

    public abstract void start(CallObserver observer, Metadata metadata);

    public abstract void request();

    public abstract void sendMessage(w_2 message);

    public abstract void close();

    public abstract static class Listener<T> {
        public abstract void onReady();

        public abstract void onMessage(T message);

        public abstract void onClose(Metadata metadata);

        public abstract void onHeaders(Headers headers);
    }
}

/*
 * Abstract type whose Listener receives request Metadata and response Headers.
 */
package app.rpc;

public abstract class CallListenerFactory {

    public abstract static class Listener {

        public abstract void onRequest(Metadata metadata);

        public abstract void onResponse(Headers headers);
    }
}

/*
 * A task that, when run through execute, removes one ConnectionCallback from the registry's
 * callbacks collection; the registry and the callback are fixed at construction, and the helper
 * goes to BaseTask.
 */
package app.api;

import connection.ConnectionCallback;

public final class CallbackRemover extends BaseTask {
    public final ConnectionCallback listener;
    public final ClientRegistry client;

    public CallbackRemover(ClientRegistry client, ClientCore helper, ConnectionCallback listener) {
        super(helper);
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        this.client.callbacks.remove(this.listener);
    }
}

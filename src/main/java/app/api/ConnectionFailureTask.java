/*
 * A BaseTask that, on disconnection, reports to its callback a result built with code 16 and a
 * null second argument.
 */
package app.api;

public final class ConnectionFailureTask extends BaseTask {
    public final c2.b_2.c_2 callback;

    public ConnectionFailureTask(ClientCore clientCore, c2.b_2.c_2 callback) {
        super(clientCore);
        this.callback = callback;
    }

    @Override
    public final void notifyDisconnected() {
        callback.a(new z1.b_2(16, null));
    }
}

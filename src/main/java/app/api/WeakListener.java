/*
 * Passes callback notifications on to a ClientCore that it holds only through a weak reference, so
 * this listener does not keep the core alive; each notification is wrapped in a ListenerEvent and
 * posted to the core's state manager.
 */
package app.api;

import callbacks.BaseCallbacks;
import callbacks.CallbackResponse;

import java.lang.ref.WeakReference;

public final class WeakListener extends BaseCallbacks {
    public final WeakReference<ClientCore> listenerRef;

    public WeakListener(ClientCore core) {
        listenerRef = new WeakReference<>(core);
    }

    @Override
    public final void onNotify(CallbackResponse state) {
        ClientCore core = listenerRef.get();
        // Once the core has been garbage-collected, notifications are dropped without any error.
        if (core == null) {
            return;
        }
        ListenerEvent event = new ListenerEvent(core, core, state);
        core.stateManager.postStateTask(event);
    }
}

/*
 * Registers an event listener with the measurement service at most once per equal listener. Under
 * the lock of the shared list service.c, each listener is stored paired with a p1_2 wrapper. The
 * wrapper is then registered through service.f on the calling thread, or queued as a task when
 * service.f is null or the call fails.
 */
package app.events;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import measurement.EventCallback;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.u1_2;

public final class EventListenerRegistry {

	public final u1_2 service;

	public EventListenerRegistry(u1_2 service) {
		this.service = service;
	}

	public final void addEventListener(EventListenerRegistry.OnEventListener listener) {
		p1_2 wrapper;
		synchronized (service.c) {
			for (int i = 0; i < service.c.size(); i++) {
				// Duplicates are found by equals on the stored listener, so a repeat call only
				// logs a warning.
				if (listener.equals(((Pair) service.c.get(i)).first)) {
					Log.w("FA", "OnEventListener already registered.");
					return;
				}
			}
			wrapper = new p1_2(listener);
			service.c.add(new Pair(listener, wrapper));
		}
		// Runs outside the lock; the pair is already stored even if this registration fails.
		if (service.f != null) {
			try {
				service.f.registerOnMeasurementEventListener(wrapper);
				return;
			} catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
				Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
			}
		}
		// registration on the calling thread was not possible, so it is queued as a task
		service.b(new e1_2(service, wrapper, 2));
	}

	/**
	 * Listener that can be registered with addEventListener to receive event callbacks.
	 */
	public interface OnEventListener extends EventCallback {

	}

}

package app.api;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.RecentlyNonNull;

import client.EventListener;
import commoninternal.Preconditions;
import handlers.HandlerBase;

/**
 * A class that registers a listener and notifies it of events.
 *
 * @param <L> type of the listener
 */
public final class ListenerHolder<L> {
  /**
   * Messages for the listener are queued on this handler's looper and delivered on that looper's
   * thread.
   */
  public final ListenerHandler handler;
  /**
   * This is read on the handler thread without a lock, so it is volatile to make a newly stored
   * listener visible there.
   */
  public volatile L listener;
  public volatile ListenerKey<L> key;

  /** A callback for notifying the listener of events. */
  public interface ListenerNotifier<L> {
    /** Called to notify the listener of an event represented by this notifier. */
    void notifyListener(@RecentlyNonNull L listener);

    /** Called when there is no listener to notify or notifying it failed. */
    void notifyFailure();
  }

  /**
   * Runs each posted notifier against the current listener on the looper's thread.
   */
  public final class ListenerHandler extends HandlerBase {

    public ListenerHandler(Looper looper) {
      super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
      boolean valid = true;
      // Only message id 1 is accepted, and any other id fails the state check.
      if (msg.what != 1) {
        valid = false;
      }
      Preconditions.checkState(valid);
      ListenerNotifier notifier = (ListenerNotifier) msg.obj;
      // The listener is read once so the null check and the call see the same value.
      L current = ListenerHolder.this.listener;
      if (current == null) {
        notifier.notifyFailure();
        return;
      }
      try {
        notifier.notifyListener(current);
      } catch (RuntimeException e) {
        notifier.notifyFailure();
        throw e;
      }
    }
  }

  /** Uniquely identifies a listener. */
  public static final class ListenerKey<L> {
    public final String name;
    public final L listener;

    public ListenerKey(EventListener listener, String name) {
      this.listener = (L) listener;
      this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof ListenerKey)) {
        return false;
      }
      ListenerKey listenerKey = (ListenerKey) obj;
      // The listener is compared by identity and the name by value, so hashCode uses
      // identityHashCode to stay consistent.
      return this.listener == listenerKey.listener && this.name.equals(listenerKey.name);
    }

    @Override
    public final int hashCode() {
      return (System.identityHashCode(this.listener) * 31) + this.name.hashCode();
    }
  }

  public ListenerHolder(Looper looper, EventListener listener, String listenerKey) {
    this.handler = new ListenerHandler(looper);
    this.listener = (L) listener;
    // The name is checked first, so a holder never carries a key with an empty name.
    Preconditions.checkNotEmpty(listenerKey);
    this.key = new ListenerKey<>(listener, listenerKey);
  }
}

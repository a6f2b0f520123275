package app.api;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** A container that maintains a weakly referenced set of {@link ListenerHolder}s. */
public final class ListenerHolders {
  /**
   * The map holds its keys weakly, so a holder leaves the set once nothing else references it.
   */
  public final Set<ListenerHolder<?>> listeners =
      Collections.newSetFromMap(new WeakHashMap<ListenerHolder<?>, Boolean>());
}

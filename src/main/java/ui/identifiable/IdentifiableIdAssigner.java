package ui.identifiable;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import fastadapter.IIdentifyable;
import fastadapter.IdAssigner;

public final class IdentifiableIdAssigner<Identifiable extends IIdentifyable> implements IdAssigner<Object> {

  /**
   * decrementAndGet from -2 makes -3 the first assigned id, so -1 and -2 are never handed out.
   */
  public final AtomicLong idCounter = new AtomicLong(-2);

  /**
   * Gives every item whose identifier is -1 a new negative identifier.
   *
   * @param items items to check
   * @return the same list
   */
  public List<Object> assignNegativeIds(List<Object> items) {
    for (int i = 0, size = items.size(); i < size; ++i) {
      // Every element must implement IIdentifyable, otherwise this throws ClassCastException.
      final IIdentifyable identifiable = (IIdentifyable) items.get(i);

      if (identifiable.getIdentifier() == -1L) {
        identifiable.setIdentifier(idCounter.decrementAndGet());
      }
    }
    return items;
  }
}

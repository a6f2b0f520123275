package app.repository;

import ke.l;
import le.k_2;
import core.model.CorePosition;

/**
 * Forwards each position it is called with to the store's locationsSubject and returns xd.o_2.a.
 */
public final class DeviceInsertHandler extends k_2 implements l {

  public final LocationRepositoryImpl store;

  public DeviceInsertHandler(LocationRepositoryImpl store) {
    super(1);
    this.store = store;
  }

  @Override
  public final Object m(Object obj) {
    CorePosition position = (CorePosition) obj;
    store.locationsSubject.d(position);
    return xd.o_2.a;
  }

}

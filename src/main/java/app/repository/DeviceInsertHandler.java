package app.repository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import core.model.CorePosition;

/**
 * Forwards each position it is called with to the store's locationsSubject and returns kotlin.Unit.INSTANCE.
 */
public final class DeviceInsertHandler extends Lambda implements Function1 {

  public final LocationRepositoryImpl store;

  public DeviceInsertHandler(LocationRepositoryImpl store) {
    super(1);
    this.store = store;
  }

  @Override
  public final Object invoke(Object obj) {
    CorePosition position = (CorePosition) obj;
    store.locationsSubject.onNext(position);
    return kotlin.Unit.INSTANCE;
  }

}

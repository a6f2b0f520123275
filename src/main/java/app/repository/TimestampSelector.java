package app.repository;

import ke.l;
import le.k_2;
import core.model.DeviceSnapshot;

/**
 * Shared stateless mapper that reads the timestamp of a DeviceSnapshot.
 */
public final class TimestampSelector extends k_2 implements l {

  public static final TimestampSelector INSTANCE = new TimestampSelector();

  public TimestampSelector() {
    super(1);
  }

  @Override
  public final Object m(Object obj) {
    DeviceSnapshot it = (DeviceSnapshot) obj;
    le.i_2.f(it, "it");

    return it.timestamp;
  }

}

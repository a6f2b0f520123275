package app.repository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import core.model.DeviceSnapshot;

/**
 * Shared stateless mapper that reads the profile type of a DeviceSnapshot (SelectionReducer's second input).
 */
public final class TimestampSelector extends Lambda implements Function1 {

  public static final TimestampSelector INSTANCE = new TimestampSelector();

  public TimestampSelector() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    DeviceSnapshot it = (DeviceSnapshot) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

    return it.profileType;
  }

}

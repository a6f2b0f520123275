package app.repository;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import core.model.Device;

/**
 * Pairs the fixed device with each received positions list into an kotlin.Pair.
 */
public final class PositionsMapper extends Lambda implements Function1 {

  public final Device device;

  public PositionsMapper(Device device) {
    super(1);
    this.device = device;
  }

  @Override
  public final Object invoke(Object obj) {
    List positions = (List) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positions, "positions");

    return new kotlin.Pair(device, positions);
  }

}

package app.repository;

import java.util.List;
import ke.l;
import le.k_2;
import core.model.Device;

/**
 * Pairs the fixed device with each received positions list into an xd.h_2.
 */
public final class PositionsMapper extends k_2 implements l {

  public final Device device;

  public PositionsMapper(Device device) {
    super(1);
    this.device = device;
  }

  @Override
  public final Object m(Object obj) {
    List positions = (List) obj;
    le.i_2.f(positions, "positions");

    return new xd.h_2(device, positions);
  }

}

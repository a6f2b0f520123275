/*
 * Builds, for one Device, the request for its position history and maps each fetched list to a
 * kotlin.Pair of the device and the positions. The start point comes from the positions cached
 * under the device id in the DevicesRepositoryImpl's groupsById. With no cached timestamp, the
 * last 24 hours are fetched.
 */
package app.repository;

import app.startup.DispatchingMapper;
import java.util.List;
import ke.l;
import le.k_2;
import core.model.CorePosition;
import core.model.Device;
import remote.DeviceRepository;

public final class DeviceFetchHandler extends k_2 implements l {

  public final DevicesRepositoryImpl store;

  public DeviceFetchHandler(DevicesRepositoryImpl vm) {
    super(1);
    store = vm;
  }

  @Override
  public final Object m(Object obj) {
    Device device = (Device) obj;
    le.i_2.f(device, "device");

    DevicesRepositoryImpl devicesRepositoryImpl = store;
    List positions = (List) devicesRepositoryImpl.groupsById.get(device.id);
    // A missing cache entry or a null element both leave oldestTimestamp null, which selects the
    // 24-hour fetch below.
    CorePosition lastPosition = positions != null ? (CorePosition) yd.s_2.q1(positions) : null;
    Long oldestTimestamp = lastPosition != null ? lastPosition.timestamp : null;
    // 86,400,000 ms is 24 hours, so fromTimestamp is one day before now; it is used only when no
    // cached timestamp exists.
    long fromTimestamp = store.timestampProvider.getTimeMillis() - 86400000L;

    wc.t_2 historyFlow;
    DeviceRepository devicesApi = devicesRepositoryImpl.devicesApi;
    if (oldestTimestamp == null) {
      historyFlow = devicesApi.fetchPositions(device.id, fromTimestamp);
    } else {
      long timeDerivation = oldestTimestamp - store.timestampProvider.getTimeMillis();
      // A cached timestamp at or after the current time skips the API call; an earlier one makes
      // the fetch resume from that timestamp.
      if (timeDerivation >= 0L) {
        historyFlow = wc.t_2.e(yd.u_2.t);
      } else {
        historyFlow = devicesApi.fetchPositions(device.id, oldestTimestamp);
      }
    }

    // PositionsMapper pairs the fixed device with each fetched positions list.
    PositionsMapper positions2 = new PositionsMapper(device);
    DispatchingMapper coreDevice = new DispatchingMapper(positions2, 10);

    historyFlow.getClass();
    return new jd.l(historyFlow, coreDevice).i();
  }

}

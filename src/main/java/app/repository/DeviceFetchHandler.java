package app.repository;

import app.startup.DispatchingMapper;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import core.model.CorePosition;
import core.model.Device;
import remote.DeviceRepository;

/**
 * Builds the position history request for one device, starting from the cached position when there
 * is one.
 */
public final class DeviceFetchHandler extends Lambda implements Function1 {

  public final DevicesRepositoryImpl store;

  public DeviceFetchHandler(DevicesRepositoryImpl vm) {
    super(1);
    store = vm;
  }

  @Override
  public final Object invoke(Object obj) {
    Device device = (Device) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(device, "device");

    DevicesRepositoryImpl devicesRepositoryImpl = store;
    List positions = (List) devicesRepositoryImpl.groupsById.get(device.id);
    // A device with no cached list falls back to the one-day window below.
    CorePosition lastPosition = positions != null ? (CorePosition) kotlin.collections.CollectionsKt.lastOrNull(positions) : null;
    Long oldestTimestamp = lastPosition != null ? lastPosition.timestamp : null;
    // 86400000 ms is 24 h. For example, now = 100000000 gives a start of 13600000.
    long fromTimestamp = store.timestampProvider.getTimeMillis() - 86400000L;

    io.reactivex.Single historyFlow;
    DeviceRepository devicesApi = devicesRepositoryImpl.devicesApi;
    if (oldestTimestamp == null) {
      historyFlow = devicesApi.fetchPositions(device.id, fromTimestamp);
    } else {
      // A cached timestamp equal to or later than now yields io.reactivex.Single.just(kotlin.collections.EmptyList.INSTANCE) without calling
      // devicesApi; otherwise fetching resumes from that timestamp.
      long timeDerivation = oldestTimestamp - store.timestampProvider.getTimeMillis();
      if (timeDerivation >= 0L) {
        historyFlow = io.reactivex.Single.just(kotlin.collections.EmptyList.INSTANCE);
      } else {
        historyFlow = devicesApi.fetchPositions(device.id, oldestTimestamp);
      }
    }

    // Each fetched list is paired with its device by PositionsMapper.
    PositionsMapper positions2 = new PositionsMapper(device);
    DispatchingMapper coreDevice = new DispatchingMapper(positions2, 10);

    historyFlow.getClass();
    return new io.reactivex.internal.operators.single.SingleMap(historyFlow, coreDevice).toObservable();
  }

}

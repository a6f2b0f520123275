package app.repository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import core.model.CorePosition;
import core.model.Device;
import util.NotificationExtras;
import kotlin.Pair;

/**
 * Combines fetched positions with the cached ones, keeps the last 24 h, stores the result in the
 * cache and returns an updated copy of the device.
 */
public final class DeviceMergeHandler extends Lambda implements Function1 {

  public final DevicesRepositoryImpl store;

  public DeviceMergeHandler(DevicesRepositoryImpl vm) {
    super(1);
    store = vm;
  }

  @Override
  public final Object invoke(Object obj) {
    Pair pair = (Pair) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");

    Device device = (Device) pair.getFirst();
    List list = (List) pair.getSecond();
    kotlin.jvm.internal.Intrinsics.checkNotNull(list);

    DevicesRepositoryImpl devicesRepositoryImpl = store;
    List localPositions = (List) devicesRepositoryImpl.groupsById.get(device.id);
    // Without a cached entry, the fetched list goes to the time filter without deduplication.
    if (localPositions != null) {
      // Merge with the cached positions, keeping the first position per timestamp
      list = kotlin.collections.CollectionsKt.plus(list, localPositions);
      HashSet seen = new HashSet();
      ArrayList unique = new ArrayList();
      Iterator iterator = list.iterator();

      while (iterator.hasNext()) {
        Object element = iterator.next();
        // HashSet.add returns false for a timestamp already present, so only the first element per
        // timestamp in the combined order survives.
        if (seen.add(((CorePosition) element).timestamp)) {
          unique.add(element);
        }
      }

      list = unique;
    }

    // 86400000 ms is 24 h. The filtered list replaces the cache entry for this device id.
    List filtered = NotificationExtras.filterRecent(list, devicesRepositoryImpl.timestampProvider, 86400000L);

    devicesRepositoryImpl.groupsById.put(device.id, filtered);
    return Device.copy(device, (CorePosition) kotlin.collections.CollectionsKt.lastOrNull(filtered), filtered, 103);
  }

}

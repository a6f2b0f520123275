/*
 * Merges the new positions for a device with the ones cached in DevicesRepositoryImpl.groupsById.
 * It writes the merged list back to that cache and returns a copy of the device carrying it. The
 * input is a pair of the Device and its new positions list.
 */
package app.repository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import ke.l;
import le.k_2;
import core.model.CorePosition;
import core.model.Device;
import util.NotificationExtras;
import xd.h_2;

public final class DeviceMergeHandler extends k_2 implements l {

  public final DevicesRepositoryImpl store;

  public DeviceMergeHandler(DevicesRepositoryImpl vm) {
    super(1);
    store = vm;
  }

  @Override
  public final Object m(Object obj) {
    h_2 pair = (h_2) obj;
    le.i_2.f(pair, "<name for destructuring parameter 0>");

    Device device = (Device) pair.t;
    List list = (List) pair.u;
    le.i_2.c(list);

    DevicesRepositoryImpl devicesRepositoryImpl = store;
    List localPositions = (List) devicesRepositoryImpl.groupsById.get(device.id);
    // With no cached list, the new list goes straight to the filter, without a merge or a
    // duplicate-timestamp check.
    if (localPositions != null) {
      // Merge with the cached positions, keeping the first position per timestamp
      list = yd.s_2.t1(list, localPositions);
      HashSet seen = new HashSet();
      ArrayList unique = new ArrayList();
      Iterator iterator = list.iterator();

      while (iterator.hasNext()) {
        Object element = iterator.next();
        // HashSet.add returns false for a timestamp already seen, so that element is dropped; for
        // timestamps 5, 3, 5 in iteration order, only the first 5 and the 3 remain.
        if (seen.add(((CorePosition) element).timestamp)) {
          unique.add(element);
        }
      }

      list = unique;
    }

    // The window is 86,400,000 ms (24 hours), the same span the fetch handler uses; the filtered
    // list is both cached and attached to the returned device.
    List filtered = NotificationExtras.filterRecent(list, devicesRepositoryImpl.timestampProvider, 86400000L);

    devicesRepositoryImpl.groupsById.put(device.id, filtered);
    return Device.copy(device, (CorePosition) yd.s_2.q1(filtered), filtered, 103);
  }

}

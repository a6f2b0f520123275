/*
 * Extends DevicesRepository with observable lists of devices, sensors, groups, records and
 * persons. It also adds a selection of ids stored as an Optional list, a last-sync timestamp with
 * its setter, a sync Completable and a call to clear the sync state.
 */
package app.repository;

import app.beacon3.Machine;
import equipment.Sensor;
import java.util.List;
import core.model.CorePerson;
import core.model.Device;

public interface SyncRepository extends DevicesRepository {

  CompanionObject Companion = CompanionObject.INSTANCE;

  io.reactivex.Observable<com.gojuno.koptional.Optional<List<String>>> observeSelectedIds();

  /**
   * Because the selection is wrapped in Optional, an absent selection is a value distinct from an
   * empty list.
   */
  void saveSelectedIds(com.gojuno.koptional.Optional<? extends List<String>> selection);

  io.reactivex.Observable<List<Device>> observeDevices();

  io.reactivex.Observable<List<Sensor>> observeSensors();

  io.reactivex.Observable<List<Machine>> observeGroups();

  io.reactivex.Observable<List<CorePerson>> observeRecords();

  /**
   * The persons of the account, as loaded from the person API.
   */
  io.reactivex.Observable<List<CorePerson>> persons();

  io.reactivex.Observable<Long> observeLastSync();

  void setLastSync(long timestamp);

  io.reactivex.Completable getSyncState();

  void clearSync();

  final class CompanionObject {
    public static final CompanionObject INSTANCE = new CompanionObject();
  }
}

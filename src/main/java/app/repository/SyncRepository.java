package app.repository;

import app.beacon3.Machine;
import equipment.Sensor;
import java.util.List;
import core.model.CorePerson;
import core.model.Device;

/**
 * Contract for the selected id list, the synced device, sensor, group and record lists, and the
 * last sync time.
 */
public interface SyncRepository {

  CompanionObject Companion = CompanionObject.INSTANCE;

  wc.n_2<h1.b_2<List<String>>> observeSelectedIds();

  void saveSelectedIds(h1.b_2<? extends List<String>> selection);

  wc.n_2<List<Device>> observeDevices();

  wc.n_2<List<Sensor>> observeSensors();

  wc.n_2<List<Machine>> observeGroups();

  wc.n_2<List<CorePerson>> observeRecords();

  wc.n_2<Long> observeLastSync();

  /**
   * Counterpart of observeLastSync; the timestamp is passed as a long.
   */
  void setLastSync(long timestamp);

  fd.h_2 getSyncState();

  void clearSync();

  final class CompanionObject {
    public static final CompanionObject INSTANCE = new CompanionObject();
  }
}

// The part of SyncRepository that DeviceSourceImpl uses, under the name it reads it by.
package app.repository;

import com.gojuno.koptional.Optional;
import core.model.Device;
import io.reactivex.Completable;
import io.reactivex.Observable;
import java.util.List;

/**
 * Device selection, device lists, last sync time and sync; SyncRepository extends it.
 */
public interface DevicesRepository {

    Observable<Optional<List<String>>> observeSelectedIds();

    void saveSelectedIds(Optional<? extends List<String>> selection);

    Observable<List<Device>> observeDevices();

    Observable<Long> observeLastSync();

    void setLastSync(long timestamp);

    Completable getSyncState();
}

// Handles each new fix of the location watcher for LocationRepositoryImpl.
package app.repository;

import core.model.CorePosition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the fix in the tracking store, publishes it as the current location and passes it on,
 * so lastLocationUpdates emits the same fixes.
 */
public final class LocationUpdateHandler extends Lambda implements Function1 {
    public final LocationRepositoryImpl repository;

    public LocationUpdateHandler(LocationRepositoryImpl repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object value) {
        CorePosition position = (CorePosition) value;
        repository.locationDao.saveLocation(position);
        new DeviceInsertHandler(repository).invoke(position);
        return position;
    }
}

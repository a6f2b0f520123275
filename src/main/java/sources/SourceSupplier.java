// Callable that supplies the source of a deferred stream of a repository.
package sources;

import java.util.concurrent.Callable;

import app.repository.DeviceRepositoryImpl;

/**
 * Builds the source each time a deferred stream is subscribed. DeviceRepositoryImpl passes kind 2
 * with itself: the device status of this device, fetched anew for every subscriber.
 */
public final class SourceSupplier implements Callable<io.reactivex.ObservableSource> {
    public final int kind;
    public final DeviceRepositoryImpl owner;

    public SourceSupplier(int kind, DeviceRepositoryImpl owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final io.reactivex.ObservableSource call() {
        return owner.userApi.fetchDeviceStatus().toObservable();
    }
}

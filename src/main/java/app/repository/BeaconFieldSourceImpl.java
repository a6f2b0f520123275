/*
 * Runs a FieldsForBeaconFetch coroutine for a beacon id and beacon, and exposes it as a
 * Completable that does its work on the RxJava io scheduler.
 */
package app.repository;

import core.model.Beacon;
import app.api2.ServiceLocator;

public final class BeaconFieldSourceImpl implements BeaconFieldSource {
    public final ServiceLocator farmnetApi;

    public BeaconFieldSourceImpl(ServiceLocator farmnetApi) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(farmnetApi, "farmnetApi");
        this.farmnetApi = farmnetApi;
    }

    @Override
    public final io.reactivex.Completable fetchFieldsForBeacon(String beaconId, Beacon beacon) {
        // rxCompletable starts the coroutine only when the Completable is subscribed, and
        // subscribeOn moves that start onto Schedulers.io().
        return kotlinx.coroutines.rx2.RxCompletableKt.rxCompletable(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new FieldsForBeaconFetch(beacon, this, beaconId, null)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}

// Flowable source of fused Play Services location fixes for one client and request.
package app.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Registers a location callback on the client when subscribed and removes it when the subscriber
 * cancels. Every fix of a result is emitted in order.
 */
public final class FusedLocationSource implements FlowableOnSubscribe<Location> {
    public final FusedLocationProviderClient client;
    public final LocationRequest request;

    public FusedLocationSource(FusedLocationProviderClient client, LocationRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final void subscribe(final FlowableEmitter<Location> emitter) {
        final LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                for (Location location : result.getLocations()) {
                    emitter.onNext(location);
                }
            }
        };
        emitter.setCancellable(() -> client.removeLocationUpdates(callback));
        client.requestLocationUpdates(request, callback, Looper.getMainLooper());
    }
}

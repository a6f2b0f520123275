/*
 * Location-tracking use case that forwards almost every call to the ProfileStore, adapting RxJava
 * streams to Kotlin flows where the interface wants them. Construction has a side effect: it
 * deletes stored records older than one day before building the field flow and the lazily made
 * session stream. Turning tracking off also runs the logout handler. The second group of methods
 * keeps older interface names and only calls the first group.
 */
package app.usecase;

import app.beacon.Clock;
import app.beacon.DateFormatter;
import app.beacon3.BeaconState;
import app.beacon3.Device;
import app.beacon3.Field;
import app.beacon3.LocationMode;
import app.repository.FieldsStateStore;
import app.repository.ProfileStore;
import kotlinx.coroutines.flow.Flow;
import io.reactivex.Observable;

public final class TrackingUseCaseImpl implements LocationUseCase {
    public final ProfileStore locationRepository;
    public final FieldsStateStore userRepository;
    public final DateFormatter settings;
    public final FieldFlow locationFlow;
    /**
     * Built by ObserveStatusFunction on the first observeSession call; every later call returns
     * that same Observable.
     */
    public final kotlin.Lazy locations;
    public final LogoutHandler logoutHandler;

    public TrackingUseCaseImpl(ProfileStore locationRepository, FieldsStateStore userRepository, Clock settings, LogoutHandlerImpl logoutHandler) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.locationRepository = locationRepository;
        this.userRepository = userRepository;
        this.settings = settings;
        this.logoutHandler = logoutHandler;
        // 86400000 ms = one day
        locationRepository.deleteOlderThan(System.currentTimeMillis() - 86400000L);
        // Wrapped once at construction, so observeField hands every caller the same FieldFlow.
        this.locationFlow = new FieldFlow(locationRepository.observeFields());
        this.locations = kotlin.LazyKt.lazy(new ObserveStatusFunction(this));
    }

    @Override
    public final boolean isRunning() {
        return locationRepository.isRunning();
    }

    @Override
    public final void setInterval(long interval) {
        locationRepository.setInterval(interval);
    }

    @Override
    public final void setEnabled(boolean value) {
        locationRepository.setEnabled(value);
    }

    @Override
    public final void setTrackingEnabled(boolean value) {
        locationRepository.setTrackingEnabled(value);
        // Only switching off triggers the logout handler, and only after the repository has been
        // told.
        if (!value) {
            logoutHandler.handle();
        }
    }

    @Override
    public final void setMode(LocationMode mode) {
        locationRepository.setMode(mode);
    }

    @Override
    public final boolean isConnected() {
        return locationRepository.isConnected();
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeActive() {
        // Each call converts the repository's active stream into a new Flow.
        return kotlinx.coroutines.rx2.RxConvertKt.asFlow(locationRepository.observeActive());
    }

    @Override
    public final void stop() {
        locationRepository.stop();
    }

    @Override
    public final Observable<Device> observeSession() {
        Object deviceSession = this.locations.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deviceSession, "getValue(...)");
        return (Observable) deviceSession;
    }

    @Override
    public final Observable<BeaconState> observePosition() {
        return locationRepository.observePosition();
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeAccuracy() {
        return kotlinx.coroutines.rx2.RxConvertKt.asFlow(locationRepository.observeAccuracy());
    }

    @Override
    public final Flow<Field> observeField() {
        return this.locationFlow;
    }

    @Override
    public final io.reactivex.Observable observeMovement() {
        return locationRepository.observeMovement();
    }

    @Override
    public final void start() {
        locationRepository.start();
    }

    @Override
    public final io.reactivex.Observable observeTracking() {
        // Subscription to the repository's tracking stream happens on the io scheduler.
        return locationRepository.observeTracking().subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public final Observable<Boolean> observePermission() {
        // Subscribers get true first, before any value from the repository.
        Observable<Boolean> permission = locationRepository.observePermission().startWith(Boolean.TRUE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(permission, "startWith(...)");
        return permission;
    }

    // The interface's older names, over the methods above.

    @Override
    public final boolean isTrackingEnabled() {
        return isRunning();
    }

    @Override
    public final void setTrackingInterval(long interval) {
        setInterval(interval);
    }

    @Override
    public final void setAutoTracking(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    public final void setLocationMode(LocationMode mode) {
        setMode(mode);
    }

    @Override
    public final boolean isAutoTracking() {
        // Answers with isConnected, the repository's connection state.
        return isConnected();
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeLocations() {
        // The device's latest position, as the map's location layer takes it (android Location).
        return kotlinx.coroutines.rx2.RxConvertKt.asFlow(locationRepository.observeLastPosition().map(position -> {
            // Each position becomes a new Location with provider "fused" and only time, latitude
            // and longitude set; accuracy, speed and bearing stay unset.
            android.location.Location location = new android.location.Location("fused");
            location.setTime(position.timestamp);
            location.setLatitude(position.latitude);
            location.setLongitude(position.longitude);
            return location;
        }));
    }

    @Override
    public final void startTracking() {
        start();
    }

    @Override
    public final Observable<Device> observeDevice() {
        return observeSession();
    }

    @Override
    public final Flow<Field> observeCurrentField() {
        return observeField();
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeTrackingState() {
        // The same io-scheduled stream as observeTracking, delivered as a Flow.
        return kotlinx.coroutines.rx2.RxConvertKt.asFlow(observeTracking());
    }

    @Override
    public final void stopTracking() {
        stop();
    }
}

package app.sync;

import core.model.Beacon2;
import core.model.CorePosition;

import java.util.List;

/**
 * Sync entry point. Upload takes one position with the beacons seen there.
 */
public interface SyncRepository {
    CompanionObject Companion = CompanionObject.INSTANCE;

    io.reactivex.Observable<Integer> getPendingCount();

    io.reactivex.subjects.BehaviorSubject<Boolean> getSyncState();

    void start();

    io.reactivex.Observable getMessages();

    void stop();

    void upload(CorePosition position, List<Beacon2> tags);

    /** Emits whether uploads are pending, only when that changes. */
    io.reactivex.Observable<Boolean> hasPendingData();

    // The names BeaconUseCaseImpl and BeaconSaveMapper use.

    /** Whether uploads are pending; see getMessages. */
    @SuppressWarnings("unchecked")
    default io.reactivex.Observable<Boolean> observeConnected() {
        return getMessages();
    }

    /** See start. */
    default void connect() {
        start();
    }

    /** See stop. */
    default void disconnect() {
        stop();
    }

    /** The number of positions waiting for upload; see getPendingCount. */
    default io.reactivex.Observable<Integer> observeBeaconCount() {
        return getPendingCount();
    }

    /** Whether an upload is running; see getSyncState. */
    default io.reactivex.subjects.BehaviorSubject<Boolean> beaconSubject() {
        return getSyncState();
    }

    /** See upload. */
    default void publish(CorePosition position, List<Beacon2> tags) {
        upload(position, tags);
    }

    final class CompanionObject {
        public static final CompanionObject INSTANCE = new CompanionObject();
    }
}

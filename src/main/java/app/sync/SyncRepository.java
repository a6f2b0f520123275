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

    final class CompanionObject {
        public static final CompanionObject INSTANCE = new CompanionObject();
    }
}

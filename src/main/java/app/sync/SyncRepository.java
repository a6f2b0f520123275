package app.sync;

import core.model.Beacon2;
import core.model.CorePosition;

import java.util.List;

/**
 * Sync entry point. Upload takes one position with the beacons seen there.
 */
public interface SyncRepository {
    CompanionObject Companion = CompanionObject.INSTANCE;

    wc.n_2<Integer> getPendingCount();

    ud.a_2<Boolean> getSyncState();

    void start();

    id.f_2 getMessages();

    void stop();

    void upload(CorePosition position, List<Beacon2> tags);

    final class CompanionObject {
        public static final CompanionObject INSTANCE = new CompanionObject();
    }
}

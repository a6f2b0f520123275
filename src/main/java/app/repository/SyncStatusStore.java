package app.repository;

/**
 * Keeps a synced flag per beacon id. Both methods take a continuation.
 */
public interface SyncStatusStore {
    Object isSynced(String beaconId, be.d_2<? super Boolean> continuation);

    void setSynced(String beaconId, be.d_2 continuation);
}

package app.repository;

/**
 * Keeps a synced flag per beacon id. Both methods take a continuation.
 */
public interface SyncStatusStore {
    Object isSynced(String beaconId, kotlin.coroutines.Continuation<? super Boolean> continuation);

    /** The name UserMessageRepositoryImpl loads the message of an id under; resumes with it, or null. */
    Object setSynced(String beaconId, kotlin.coroutines.Continuation<? super app.beacon3.UserMessage> continuation);

    /** The name UserMessageRepositoryImpl implements isSynced under; the same lookup. */
    Object didShowUserMessage(String userMessageId, kotlin.coroutines.Continuation<? super Boolean> continuation);
}

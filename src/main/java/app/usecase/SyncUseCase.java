package app.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * syncFrom and syncNow are suspend functions taking a continuation.
 */
public interface SyncUseCase {
    Flow<Boolean> observeSyncing();

    Object syncFrom(String str, Continuation<? super Unit> continuation);

    Object syncNow(Continuation<? super Unit> continuation);

    /** Emits whether the device holds registration tokens. */
    Flow<Boolean> isLoggedIn();

    /** Registers the device with the TAN [pin]; a suspend call. */
    Object register(String pin, Continuation<? super Unit> continuation);

    /** The splash screen's name for isLoggedIn. */
    default Flow<Boolean> isRegistered() {
        return isLoggedIn();
    }
}

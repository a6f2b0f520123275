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
}

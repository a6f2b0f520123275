package app.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// Suspends and resumes the caller with [exception] from a task dispatched on Dispatchers.Default.
suspend fun suspendAndThrow(exception: Exception) {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            // intercepted() resumes through the caller's own dispatcher rather than on the Default
            // thread that ran this task.
            continuation.intercepted().resumeWithException(exception)
        })
        // Returning COROUTINE_SUSPENDED makes the caller always suspend, so the exception is
        // raised only after the dispatched task runs, never within this call.
        COROUTINE_SUSPENDED
    }
}

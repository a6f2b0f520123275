/*
 * Works like launchWhenResumed but waits for STARTED instead, so the caller stays suspended until
 * block has finished.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * 当生命周期至少处于（STARTED）状态时，调用并等待[block] suspend function。
 *
 * @param block 要执行的代码块。
 */
public suspend inline fun LifecycleCoroutineScope.launchWhenStarted(
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
        block()
    }
}

// Turns the suspendable tasks of the repositories into Rx types.
package util

import app.repository.UpdateUserProfileCoroutine
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

object FlowCaster {
    /** A Completable that runs the task on each subscription and completes when it returns. */
    @JvmStatic
    fun toFlow(task: UpdateUserProfileCoroutine): Completable = rxCompletable { task.run() }
}

// The names SubscriptionsCollector reads the application's use cases and streams under.
package app.startup

import app.usecase.SyncUseCase
import app.usecase.WarningsProvider
import de.mimetro.active.ActiveApp
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/** The registration use case, whose logged-in flag drives the automatic logout. */
internal val ActiveApp.registrationUseCase: SyncUseCase
    get() = syncUseCase

/** The warnings that are posted as notifications. */
internal val ActiveApp.messageUseCase: WarningsProvider
    get() = warningsProvider

/** The Rx-to-flow bridge SubscriptionsCollector imports under the name FlowHelpers. */
internal object RxFlows {
    /** Collects an Rx stream as a flow. */
    fun <T : Any> asFlow(source: Observable<T>): Flow<T> = source.asFlow()
}

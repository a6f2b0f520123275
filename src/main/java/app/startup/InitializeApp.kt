package app.startup

import de.mimetro.active.ActiveApp
import kotlinx.coroutines.CoroutineScope

/** The start-up work run once the application is created: the collectors of [SubscriptionsCollector]. */
internal fun initializeApp(app: ActiveApp): suspend CoroutineScope.() -> Unit = {
    SubscriptionsCollector(app).collect(this)
}

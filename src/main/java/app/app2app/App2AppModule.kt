package app.app2app

import android.content.Context
import app.di.AppModule
import app.finder.ViewFinder
import app.labels.AppVersionInfo

/** The core component's inputs, by the names ActiveApp passes them; the factories read [module]. */
class App2AppModule(context: Context, accountManager: ViewFinder, appVersionInfo: AppVersionInfo) {
    val module = AppModule(context, accountManager, appVersionInfo)
}

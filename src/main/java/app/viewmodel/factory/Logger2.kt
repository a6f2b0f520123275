// The log calls of the logout view model by level; the messages go to Timber's planted trees.
package app.viewmodel.factory

import timber.log.Timber

object Logger2 {
    fun error(error: Throwable) {
        Timber.e(error)
    }

    fun debug(message: String) {
        Timber.d(message)
    }

    fun info(message: String) {
        Timber.i(message)
    }
}

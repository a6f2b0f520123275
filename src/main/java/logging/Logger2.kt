// Debug log of the input watchers (the amount field's steps); the messages go to Timber's planted trees.
package logging

import timber.log.Timber

class Logger2 {
    companion object {
        fun debug(message: String) {
            Timber.d(message)
        }

        fun info(message: String) {
            Timber.i(message)
        }

        fun error(error: Throwable) {
            Timber.e(error)
        }

        /** Logs a failure at debug level (the main screen's unread count). */
        fun d(error: Throwable) {
            Timber.d(error)
        }
    }
}

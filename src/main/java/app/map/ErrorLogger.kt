/*
 * Callable wrapper that sends a throwable to Timber's error log.
 */
package app.map

import timber.log.Timber

class ErrorLogger {
  operator fun invoke(throwable: Throwable) {
    Timber.Forest.e(throwable)
  }
}

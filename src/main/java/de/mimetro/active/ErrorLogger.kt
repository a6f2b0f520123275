/*
 * Function object that logs any throwable passed to it through Timber.
 */
package de.mimetro.active

internal object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(exception: Throwable) {
        timber.log.Timber.Forest.e(exception)
    }
}

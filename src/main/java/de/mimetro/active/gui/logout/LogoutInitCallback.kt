package de.mimetro.active.gui.logout

import androidx.lifecycle.ViewModel

/**
 * Holds no state, so this one shared instance can be passed to any number of factories.
 */
object LogoutInitCallback : (ViewModel) -> Unit {

    // No extra setup for the created instance
    override fun invoke(input: ViewModel) {}

}

package de.mimetro.active.gui.logout

import androidx.lifecycle.j0_2

/**
 * Holds no state, so this one shared instance can be passed to any number of factories.
 */
object LogoutInitCallback : (j0_2) -> Unit {

    // No extra setup for the created instance
    override fun invoke(input: j0_2) {}

}

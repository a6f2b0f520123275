/*
 * Supplies the activity-scoped LogoutViewModel through a ViewModelProvider whose factory wraps the
 * activity's own factory together with the given init callback.
 */
package de.mimetro.active.gui.logout

import androidx.lifecycle.ViewModelProvider
import app.gui.base.AbstractActivity
import app.viewmodel.factory.InitCallbackViewModelFactory
import app.viewmodel.factory.LogoutViewModel

class LogoutViewModelCreator(
    private val activity: AbstractActivity,
    private val initCallback: LogoutInitCallback
) : () -> LogoutViewModel {

    override fun invoke(): LogoutViewModel {

        val originFactory = activity.viewModelFactory
        val factory = InitCallbackViewModelFactory(originFactory, initCallback)

        // While the activity's store already holds a LogoutViewModel, the provider returns that
        // instance without asking the factory.
        return ViewModelProvider(activity, factory)[LogoutViewModel::class.java]
    }

}

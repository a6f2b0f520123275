package app.gui.registration

import androidx.lifecycle.ViewModel
import app.usecase.SyncUseCase
import app.usecase.TrackingGateway

/**
 * Register screen: registers the device with the TAN the user typed ([registerDeviceCoroutine]),
 * ends a refused session ([logoutCoroutine]) and tracks the login.
 */
class RegisterViewModel(
    @JvmField val syncUseCase: SyncUseCase,
    @JvmField val analyticsUseCase: TrackingGateway
) : ViewModel()

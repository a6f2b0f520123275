/*
 * Logs the user out. logout turns tracking off and calls register and syncNow, logging any errors
 * they throw. It then runs onLogout and wraps the outcome in a Result. onLogout stops the app
 * service, calls changePassword, deletes the entries of the app's data directory through
 * CacheCleaner.deleteExceptActive, deactivates the power supply listener, forces day mode and
 * stops analytics.
 */
package app.viewmodel.factory

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import app.beacon3.Result
import app.power.PowerSupplyListener
import app.service.AppServiceUtil
import app.usecase.LocationUseCase
import app.usecase.SettingsRepository
import app.usecase.SyncUseCase
import app.usecase.TrackingGateway
import io.reactivex.Completable
import menuitems.CacheCleaner
import java.io.File

/**
 * Logout component.
 */
class LogoutViewModel(
    val userUseCase: SettingsRepository,
    val locationUseCase: LocationUseCase,
    val powerSupplyChangeRegister: PowerSupplyListener,
    val dataCleaner: CacheCleaner,
    val appServiceUtil: AppServiceUtil,
    val registrationUseCase: SyncUseCase,
    val analyticsUseCase: TrackingGateway
) : ViewModel() {

    suspend fun logout(): Result<*> {
        locationUseCase.setTrackingEnabled(false)

        // Failures here are only logged; the logout goes on.
        try {
            userUseCase.register()
        } catch (e: Exception) {
            Logger2.error(e)
        }

        try {
            registrationUseCase.syncNow()
        } catch (e: Exception) {
            Logger2.error(e)
        }

        // Only an exception from onLogout makes the result a Failure. If it fails partway, the
        // steps before the failure stay done.
        return try {
            onLogout()
            Result.Success(Any())
        } catch (e: Exception) {
            Logger2.error(e)
            Result.Failure<Any>(e)
        }
    }

    suspend fun onLogout() {
        Logger2.debug("onDeregister()")
        appServiceUtil.stopService()
        userUseCase.changePassword()

        Logger2.info("Clear Data")
        //remove all data and cache
        var absDir: File? = dataCleaner.context.cacheDir?.parent?.let {
            File(it)
        }
        if (absDir == null || !absDir.exists()) {
            absDir = null
        }
        absDir?.also {
            it.list()?.let {
                for (i in it.indices) {
                    CacheCleaner.deleteExceptActive(
                        File(absDir, it[i])
                    )
                }
            }
        }
        Completable.complete().subscribe()
        powerSupplyChangeRegister.deactivate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Stop analytics
        analyticsUseCase.stop()

    }

}

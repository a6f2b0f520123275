/*
 * Switches tracking on when the device is connected to power and off when it is disconnected, but
 * only while the first value from userUseCase.observeEnabled() is true. Otherwise the receiver
 * unregisters itself from the application. All four lateinit fields are filled from the
 * application component at the start of each onReceive, before any of them is used. Connecting
 * enables tracking and sends a START_TRACKING analytics action only if locationUseCase is not
 * already connected. Disconnecting disables tracking only if it is connected, and sends no
 * analytics action.
 */
package powersupply

import analytics.AnalyticsAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.service.AppService
import app.usecase.LocationUseCase
import app.usecase.SettingsRepository
import app.usecase.TrackingGateway
import de.mimetro.active.ActiveApp
import di.ComponentHolder
import events.AnalyticsEvent
import events.TrackingSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import logging.Logger

/**
 * Class [PowerSupplyChangeReceiver] [BroadcastReceiver] listening for change of connection to a Power Supply.
 * This will start tracking if phone will be connected to a power supply and stop tracking if it will be disconnected from power supply.
 * If the feature is not enabled, the receiver unregisters itself.
 */
class PowerSupplyChangeReceiver : BroadcastReceiver() {

    /**
     * Assigned at the top of every onReceive, so reading any of these fields before the first
     * broadcast throws UninitializedPropertyAccessException.
     */
    lateinit var locationUseCase: LocationUseCase
    lateinit var settingsRepository: AppService
    lateinit var userUseCase: SettingsRepository
    lateinit var analyticsUseCase: TrackingGateway

    override fun onReceive(context: Context, intent: Intent) {
        val applicationComponent =
            (ActiveApp.getInstance().appComponent as ComponentHolder).appComponent
        locationUseCase = applicationComponent.machineRepository()
        settingsRepository =
            (ActiveApp.getInstance().appComponent as ComponentHolder).settingsProvider.get()
        userUseCase = applicationComponent.mapRepository()
        analyticsUseCase = applicationComponent.vehicleRepository()
        // runBlocking holds the broadcast thread until observeEnabled emits its first value, and
        // first() throws NoSuchElementException if the flow completes without emitting.
        val activated = runBlocking { userUseCase.observeEnabled().first() }
        if (activated) {
            val action = intent.action
            if (Intent.ACTION_POWER_CONNECTED == action) {
                Logger.getInstance().info(
                    "powerSupply onReceive: will setTrackingEnabled -> action: %s isTracking: %s",
                    action, locationUseCase.isConnected()
                )
                // This check makes repeated connect broadcasts harmless: tracking is enabled and
                // START_TRACKING is reported only when tracking is not already connected.
                if (!locationUseCase.isConnected()) {
                    locationUseCase.setTrackingEnabled(true)
                    analyticsUseCase.track(
                        AnalyticsAction(
                            AnalyticsEvent.START_TRACKING,
                            mapOf(TrackingSource.IGNITION_KEY_TRACKING to true))
                    )
                }
            } else if (Intent.ACTION_POWER_DISCONNECTED == action && locationUseCase.isConnected()) {
                Logger.getInstance().info(
                    "powerSupply onReceive: will setTrackingEnabled -> action: %s isTracking: %s",
                    action, locationUseCase.isConnected()
                )
                locationUseCase.setTrackingEnabled(false)
            }
        } else {
            try {
                // unregisterReceiver throws IllegalArgumentException when this instance is not
                // registered with the application context, so the exception is logged here instead
                // of crashing onReceive.
                ActiveApp.getInstance().unregisterReceiver(this)
            } catch (e: IllegalArgumentException) {
                Logger.getInstance().error(e)
            }

        }
    }

}

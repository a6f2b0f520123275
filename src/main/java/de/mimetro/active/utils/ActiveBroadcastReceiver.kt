/*
 * Starts background work after the device boots, for the app's enabled setting. Each broadcast
 * first takes its dependencies from the application's component. Only a boot-completed intent goes
 * on to watch the enabled flag. While the flag is true, the receiver registers the power listener,
 * starts the power service and may switch on location tracking. While the flag is false, it starts
 * the MQTT service whenever the beacon count is positive. The collection runs in GlobalScope, so
 * it keeps running after onReceive returns.
 */
package de.mimetro.active.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.rx2.asFlow
import de.mimetro.active.ActiveApp
import app.power.PowerSupplyListener
import app.usecase.BeaconUseCase
import app.usecase.LocationUseCase
import app.usecase.SettingsRepository
import app.usecase.TrackingGateway
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import app.service.AppServiceUtil
import lc.AnalyticsAction
import m8.AnalyticsEvent
import m8.TrackingSource
import dagger.internal.Preconditions
import o8.AppComponentImpl
import app.labels.UserProfile
import timber.log.Timber

class ActiveBroadcastReceiver : BroadcastReceiver() {

    lateinit var userUseCase: SettingsRepository
    lateinit var locationUseCase: LocationUseCase
    lateinit var mqttUseCase: BeaconUseCase
    lateinit var appServiceUtil: AppServiceUtil
    lateinit var powerSupplyChangeRegister: PowerSupplyListener
    lateinit var analyticsUseCase: TrackingGateway

    /**
     * The fields are set again on every broadcast, before the action is checked, so any intent
     * fills them even though most actions do nothing further.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Pull the dependencies from the application's component
        val appComponent = ActiveApp.instance.appComponent as AppComponentImpl
        val coreComponent = appComponent.coreComponent
        userUseCase = coreComponent.userUseCase().also { Preconditions.checkNotNullFromProvides(it) }
        locationUseCase = coreComponent.locationUseCase().also { Preconditions.checkNotNullFromProvides(it) }
        mqttUseCase = coreComponent.mqttUseCase().also { Preconditions.checkNotNullFromProvides(it) }
        appServiceUtil = appComponent.appServiceUtilProvider.get()
        powerSupplyChangeRegister = appComponent.powerSupplyChangeRegisterProvider.get()
        analyticsUseCase = coreComponent.analyticsUseCase().also { Preconditions.checkNotNullFromProvides(it) }
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            // flatMapLatest cancels the previous inner flow on each new flag value, so switching
            // from false to true stops the beacon-count subscription.
            userUseCase.observeEnabled()
                .flatMapLatest { isLoggedIn ->
                    if (isLoggedIn) {
                        powerSupplyChangeRegister.register(UserProfile.Type.MACHINE)
                        appServiceUtil.start(AppServiceUtil.ServiceType.POWER)
                        // Tracking is switched on and the analytics event recorded only when power
                        // is connected and location is not already connected, so a repeated true
                        // value does not count the start twice.
                        if (appServiceUtil.isPowerConnected) {
                            if (!locationUseCase.isConnected()) {
                                locationUseCase.setTrackingEnabled(true)
                                analyticsUseCase.track(
                                    AnalyticsAction(
                                        AnalyticsEvent.START_TRACKING,
                                        mapOf(TrackingSource.IGNITION_KEY_TRACKING to true)
                                    )
                                )
                            }
                        }
                        // This flow holds one value and never completes; it only keeps the branch
                        // alive until the flag changes again.
                        MutableStateFlow<Any>(Any())
                    } else {
                        // Every positive count starts the MQTT service again: counts 0, 2, 3 start
                        // it twice.
                        mqttUseCase.observeBeaconCount()
                            .filter { it > 0 }
                            .map {
                                Timber.d("cachedMQTTSize > 0")
                                appServiceUtil.start(AppServiceUtil.ServiceType.MQTT)
                            }
                            .asFlow()
                    }
                }.launchIn(GlobalScope)
        }
    }
}

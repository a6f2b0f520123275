/*
 * Runs a foreground service that keeps the upload going while a user is logged in and decides,
 * from four combined streams, whether to keep running, change its notification or stop itself.
 * onCreate posts a first notification and pulls the use cases from the app component.
 * onStartCommand replaces that notification according to the requested action and, when fine
 * location is granted, subscribes to the tracking state, the cached item count, the position send
 * request flag and the login state. Each distinct combination goes through the decision in onNext,
 * and stopping goes through stopTracking, whose stopSelf leads to onDestroy.
 */
package de.mimetro.active.network.mqtt

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import androidx.core.content.ContextCompat
import component.ActiveAppComponent
import de.mimetro.active.ActiveApp
import de.mimetro.active.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import app.beacon3.TrackingStates
import app.notifications.NotificationHelper
import kotlinx.coroutines.rx2.asObservable
import service.ServiceStateFactory
import usecase.BeaconUseCase
import app.usecase.DeviceStatusUseCase
import app.usecase.LocationUseCase
import app.usecase.MqttBeaconRepository
import app.usecase.SettingsRepository

class MqttService : Service() {
    val compositeDisposable = CompositeDisposable()

    lateinit var mqttUseCase: BeaconUseCase
    lateinit var locationUseCase: LocationUseCase
    lateinit var userUseCase: SettingsRepository
    lateinit var beaconUseCase: MqttBeaconRepository
    lateinit var getTrackingStateUseCase: DeviceStatusUseCase
    lateinit var serviceState: ServiceStateFactory

    /**
     * Snapshot of the four combined streams; because this is a data class, distinctUntilChanged
     * compares by its equality, so an emission that repeats all four values is dropped.
     */
    data class ServiceStates(
        val trackingState: TrackingStates,
        val cachedMqttItemsSize: Int,
        val psrEnabled: Boolean,
        val hasUser: Boolean
    )

    /**
     * Disconnects the beacon repository, removes the foreground notification and asks the system
     * to stop; onDestroy then disposes the subscriptions and stops scanning.
     */
    fun stopTracking() {
        beaconUseCase.disconnect()
        stopForeground(true)
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val notificationBuilder = NotificationHelper.buildNotification(
            ActiveApp.instance,
            R.string.notificationTitleService,
            R.string.notificationTitleService
        )
        // Uses id 47, as onStartCommand does, so the later call replaces this generic notification
        // instead of adding a second one.
        startForeground(47, notificationBuilder)

        val appComponent = ActiveApp.instance.appComponent as ActiveAppComponent
        appComponent.appComponent.also {
            mqttUseCase = it.mqttUseCase
            locationUseCase = it.locationUseCase
            userUseCase = it.userUseCase
            beaconUseCase = it.beaconUseCase
            // Built here from the same three use cases the component provides, rather than taken
            // from the component.
            getTrackingStateUseCase = DeviceStatusUseCase(it.beaconUseCase, it.mqttUseCase, it.locationUseCase)
        }
        serviceState = appComponent.serviceStateProvider.get()
    }

    override fun onDestroy() {
        // Subscriptions are disposed before the upload stops, so a late emission cannot start
        // it again.
        compositeDisposable.dispose()
        mqttUseCase.stopScanning()
        stopForeground(true)
        super.onDestroy()
    }

    /**
     * With START_STICKY the system can restart the service with a null intent; the extra is then
     * missing, and the else branch passes -1 for both resources.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val (textResource, messageResource) = when (intent?.getSerializableExtra("serviceStartIntent")) {
            ServiceStateFactory.ServiceAction.TRACKING -> Pair(R.string.notificationTextServiceTracking, R.string.notificationTitleServiceTracking)
            ServiceStateFactory.ServiceAction.POWER -> Pair(R.string.notificationTextServicePower, R.string.notificationTitleServicePower)
            ServiceStateFactory.ServiceAction.MQTT -> Pair(R.string.notificationServiceTextTracking, R.string.notificationServiceTitleTracking)
            else -> Pair(-1, -1)
        }

        val notificationBuilder = NotificationHelper.buildNotification(ActiveApp.instance, textResource, messageResource)
        startForeground(47, notificationBuilder)

        if (ContextCompat.checkSelfPermission(ActiveApp.instance, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Clears earlier subscriptions so that repeated start commands do not stack parallel
            // pipelines on the same streams.
            compositeDisposable.clear()
            val trackingStateDisposable: Observable<TrackingStates> = getTrackingStateUseCase.observeStatus()
            val inMemoryDisposable: Observable<Int> = mqttUseCase.observeBeaconCount()
            val psrDisposable: Observable<Boolean> = userUseCase.observeEnabled()
                .asObservable()
            val hasUserDisposable: Observable<Boolean> = userUseCase.observeLoggedIn()
                .asObservable()

            // combineLatest emits only after each of the four sources has produced a value, and
            // then again on any change, always with the latest values of the others; the two Flow
            // sources are bridged to Rx with asObservable.
            val disposable = Observables.combineLatest(trackingStateDisposable, inMemoryDisposable, psrDisposable, hasUserDisposable) { trackingState, cachedMqttItemsSize, psrEnabled, hasUser ->
                ServiceStates(trackingState, cachedMqttItemsSize, psrEnabled, hasUser)
            }
                .observeOn(Schedulers.io())
                .distinctUntilChanged()
                .subscribeBy(
                    onNext = { (trackingState, cachedMqttItemsSize, psrEnabled, hasUser) ->
                        if (!hasUser) {
                            // Without a logged-in user the service stops whatever the other values
                            // are; clearing the container disposes this subscription, so no later
                            // state starts scanning again.
                            stopTracking()
                            compositeDisposable.clear()
                        } else {
                            // The upload runs on every state with a user; a running one is kept,
                            // and onDestroy stops it.
                            mqttUseCase.startScanning()

                            // Example: tracking off with 5 cached items shows the second
                            // notification; tracking off, 0 items and the flag on shows the power
                            // notification; with tracking on, the count and the flag do not
                            // matter.
                            when {
                                !trackingState.trackingEnabled && cachedMqttItemsSize == 0 -> {
                                    if (!psrEnabled) {
                                        // Stop service when tracking disabled, no more data to send and position send request off
                                        stopTracking()
                                        compositeDisposable.clear()
                                    } else {
                                        NotificationHelper.showNotification(ActiveApp.instance, NotificationHelper.buildNotification(ActiveApp.instance, R.string.notificationTextServicePower, R.string.notificationTitleServicePower))
                                    }
                                }
                                !trackingState.trackingEnabled && cachedMqttItemsSize > 0 -> {
                                    NotificationHelper.showNotification(ActiveApp.instance, NotificationHelper.buildNotification(ActiveApp.instance, R.string.notificationServiceTextTracking, R.string.notificationServiceTitleTracking))
                                }
                                else -> {
                                    NotificationHelper.showNotification(ActiveApp.instance, NotificationHelper.buildNotification(ActiveApp.instance, R.string.notificationTextServiceTracking, R.string.notificationTitleServiceTracking))
                                }
                            }
                        }
                    },
                    onError = { Timber.e(it) }
                )
            compositeDisposable.add(disposable)
        } else {
            // Without fine location permission no streams are observed; tracking is turned off in
            // the settings and the service stops at once.
            Timber.w("No Location Permission! Stopping Service..")
            locationUseCase.setTrackingEnabled(false)
            stopTracking()
        }
        return START_STICKY
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

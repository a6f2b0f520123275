/*
 * Keeps the currently resumed activity in a state flow, and turns location and beacon use cases on
 * when the process comes to the foreground and off when it goes to the background. ActiveApp
 * registers it both as activity lifecycle callbacks and as a process lifecycle observer. Activity
 * resume and pause drive the foreground flow, while process ON_START and ON_STOP drive the use
 * cases.
 */
package de.mimetro.active

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.AnalyticsAction
import app.tracking.TrackingEvent
import app.usecase.LocationUseCase
import app.usecase.MqttBeaconRepository
import app.usecase.TrackingGateway
import kotlinx.coroutines.flow.MutableStateFlow

internal class ActiveLifeCycleObserver(
    private val locationUseCase: LocationUseCase,
    private val beaconUseCase: MqttBeaconRepository,
    private val analyticsUseCase: TrackingGateway,
) : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private val foregroundActivity = MutableStateFlow<Activity?>(null)

    /**
     * Exposes the same mutable flow, so holders can also write to it; its value is null between a
     * pause and the next resume.
     */
    val foregroundActivityFlow: MutableStateFlow<Activity?> = foregroundActivity

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun bindUseCases() {
        ActiveApp.instance.appComponent
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) {
        foregroundActivity.value = null
    }

    override fun onActivityResumed(activity: Activity) {
        foregroundActivity.value = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        // The analytics event is sent only if location is connected at ON_STOP, and the check is
        // read before location is disabled.
        locationUseCase.also {
            if (it.isConnected) {
                analyticsUseCase.track(AnalyticsAction(TrackingEvent.TRACK_IN_BACKGROUND))
            }
            it.setEnabled(false)
        }
        beaconUseCase.setConnected(false)
    }

    /**
     * Reverses onBackground, except that no analytics event is sent.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        locationUseCase.setEnabled(true)
        beaconUseCase.setConnected(true)
    }
}

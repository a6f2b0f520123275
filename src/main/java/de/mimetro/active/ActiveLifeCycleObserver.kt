package de.mimetro.active

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.b0_2
import androidx.lifecycle.k_2
import androidx.lifecycle.s_2
import app.analytics.AnalyticsAction
import app.flow.FlowHelpers
import app.tracking.TrackingEvent
import app.usecase.LocationUseCase
import app.usecase.MqttBeaconRepository
import app.usecase.TrackingGateway
import kotlinx.coroutines.flow.i0_2

internal class ActiveLifeCycleObserver(
    private val locationUseCase: LocationUseCase,
    private val beaconUseCase: MqttBeaconRepository,
    private val analyticsUseCase: TrackingGateway,
) : Application.ActivityLifecycleCallbacks, s_2 {

    /**
     * Starts as null, so no activity is reported until the first resume.
     */
    private val foregroundActivity = FlowHelpers.createStateFlow<Activity?>(null)

    val foregroundActivityFlow: i0_2<Activity?> = foregroundActivity

    /**
     * Reads ActiveApp.instance.appComponent, so both must be assigned before this runs, or
     * lateinit throws.
     */
    @b0_2(k_2.b_2.ON_CREATE)
    fun bindUseCases() {
        ActiveApp.instance.appComponent
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    /**
     * Pause passes null and resume passes the activity, so a paused activity is never the latest
     * value.
     */
    override fun onActivityPaused(activity: Activity) {
        foregroundActivity.e(null)
    }

    override fun onActivityResumed(activity: Activity) {
        foregroundActivity.e(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    @b0_2(k_2.b_2.ON_STOP)
    fun onBackground() {
        // isConnected is checked before setEnabled(false), so the background event reflects the
        // state when the app left the foreground.
        locationUseCase.also {
            if (it.isConnected) {
                analyticsUseCase.track(AnalyticsAction(TrackingEvent.TRACK_IN_BACKGROUND))
            }
            it.setEnabled(false)
        }
        beaconUseCase.setConnected(false)
    }

    /**
     * Reverses onBackground: location is enabled and beacons are connected again.
     */
    @b0_2(k_2.b_2.ON_START)
    fun onForeground() {
        locationUseCase.setEnabled(true)
        beaconUseCase.setConnected(true)
    }
}

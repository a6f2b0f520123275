/*
 * Base activity that may lock the screen to portrait from a boolean resource, injects its
 * dependencies from the app component, and keeps the window's keep-screen-on flag in step with the
 * latest settings and location scheduler values. Settings are mapped to UserInfo and combined with
 * the scheduler stream inside the lifecycle scope, so the flag is re-evaluated whenever either
 * source emits. The location use case is started on every resume.
 */
package app.gui.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import kotlinx.coroutines.rx2.asFlow
import androidx.lifecycle.lifecycleScope
import de.mimetro.active.ActiveApp
import de.mimetro.active.R
import app.user.UserInfo
import app.usecase.LocationUseCase
import app.usecase.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import o8.AppComponent
import app.labels.Profile
import timber.log.Timber

open class AbstractActivity : AppCompatActivity() {

    companion object {
        const val ZERO = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userUseCase: SettingsRepository

    @Inject
    lateinit var locationUseCase: LocationUseCase

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The resource value can differ by device configuration, so only some configurations get a
        // fixed portrait orientation.
        val portraitOnly = resources.getBoolean(R.bool.portraitOnly)
        if (portraitOnly) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        (ActiveApp.instance.appComponent as AppComponent).inject(this)

        lifecycleScope.launchWhenCreated {
            // combine waits until each source has emitted at least once. After that, a new value
            // from either one rebuilds the pair with the other's latest value.
            combine(userUseCase.getSettings().map { UserInfo(it) }, locationUseCase.scheduler.asFlow()) { user, scheduler ->
                Pair(user, scheduler)
            }.onEach { (user, scheduler) ->
                // Only non-person profiles keep the screen on, and only while the scheduler flag is set
                val keepScreenOn = user.profile.kind != Profile.ProfileType.PERSON && scheduler!!
                Timber.d("Set keep screen on to: %s in: %s", keepScreenOn, window.context)
                if (keepScreenOn) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }.launchIn(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity, but true is returned for every item, so any other selection
        // is also reported as handled.
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    final override fun onResume() {
        super.onResume()
        // Because onResume is final, subclasses cannot skip restarting location whenever the
        // activity comes back to the foreground.
        locationUseCase.start()
    }
}

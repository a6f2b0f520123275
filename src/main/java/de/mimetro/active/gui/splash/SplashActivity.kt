/*
 * Chooses the first screen after launch from registration state, onboarding and version change,
 * starts it and finishes. Dependencies are injected before the coroutine reads the lazily built
 * view model. Unregistered users go to registration, carrying the incoming deregister reason
 * along. If no analytics choice is stored yet, the opt-in screen is started as well.
 */
package de.mimetro.active.gui.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import de.mimetro.active.ActiveApp
import de.mimetro.active.gui.AnalyticsOptInActivity
import de.mimetro.active.gui.logout.LogoutActivity
import de.mimetro.active.gui.main.MainActivity
import de.mimetro.active.gui.registration.RegisterActivity
import de.mimetro.active.gui.updatetour.UpdateTourActivity
import de.mimetro.active.gui.welcometour.WelcomeTourActivity
import app.gui.base.AbstractActivity
import app.viewmodel3.InitializingViewModelFactory
import app.viewmodel3.UseCaseViewModel

class SplashActivity : AbstractActivity() {
    /**
     * Lazy, so it is first built inside the coroutine, after inject has run in onCreate.
     */
    private val viewModel: UseCaseViewModel by lazy {
        ViewModelProvider(this, InitializingViewModelFactory(viewModelFactory) { }).get(UseCaseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the coroutine below reads viewModel.
        ActiveApp.instance.appComponent.inject(this)
        lifecycleScope.launchWhenCreated {
            // first() takes only the flow's current value and stops collecting.
            val isRegistered = viewModel.registrationUseCase.isRegistered().first()
            // Zero for both animations switches off the transition.
            overridePendingTransition(0, 0)
            // For a registered user, onboarded with a changed version leads to the update tour,
            // onboarded with no change leads to the main screen, and not onboarded leads to the
            // welcome tour.
            if (isRegistered) {
                if (viewModel.userUseCase.isUserOnboarded())
                    if (viewModel.versionUseCase.didVersionChange)
                        startActivity(Intent(this@SplashActivity, UpdateTourActivity::class.java))
                    else
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                else
                    startActivity(Intent(this@SplashActivity, WelcomeTourActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this@SplashActivity, RegisterActivity::class.java).apply {
                    // Only an authentication failure is passed on as the deregister reason
                    val deregisterReason = this@SplashActivity.intent.extras?.get("DEREGISTER_REASON")
                    if (deregisterReason is LogoutActivity.DeregisterReason &&
                        deregisterReason == LogoutActivity.DeregisterReason.AUTH
                    ) {
                        putExtra("DEREGISTER_REASON", deregisterReason)
                    }
                })
                finish()
            }
            // This is still reached after finish(), as nothing suspends in between; the opt-in
            // screen starts after the target screen, so it opens above it.
            if (!viewModel.analyticsUseCase.isAnalyticsEnabledSet()) {
                startActivity(Intent(this@SplashActivity, AnalyticsOptInActivity::class.java))
            }
        }
    }
}

/*
 * Hosts the welcome tour: a swipeable pager whose tabs, next button and close button are wired up
 * in onCreate, with the view model built lazily from the factory that onCreate injects. Picking a
 * profile type on a page calls onProfileTypeSelected, which saves the type through the view model
 * and, on success, unlocks the tour by enabling swiping, the close button and the next button
 * before moving one page on. Page changes reach onPageSelected, which asks the view model whether
 * the next button should show. Several one-line members expose the same state under the names that
 * other listener and continuation classes call.
 */
package de.mimetro.active.gui.welcometour

import analytics.AnalyticsEvent
import analytics.ParamKey
import analytics.StartMode
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.gui.base.AbstractActivity
import app.listeners.SecondaryActionClickListener
import component.ActiveAppComponent
import connectivity.ConnectivityMessages
import databinding.WelcomeTourBinding
import de.mimetro.active.ActiveApp
import de.mimetro.active.R
import events.AnalyticsAction
import timber.log.Timber
import app.beacon3.Result
import app.viewmodel.ProfileTypePageFragment
import app.labels.UserProfile
import app.welcome.ObserveViewModelContinuation
import app.welcome.TrackingViewModelFactory
import app.welcome.WelcomeTourViewModel
import kotlin.math.roundToInt

class WelcomeTourActivity : AbstractActivity(), ProfileTypePageFragment.WelcomeTourPageListener, ViewPager.OnPageChangeListener {
    /**
     * Lazy, so viewModelFactory is read on first access, which in onCreate comes after the factory
     * has been assigned.
     */
    val viewModel: WelcomeTourViewModel by lazy {
        ViewModelProvider(
            this,
            TrackingViewModelFactory(viewModelFactory) {}
        ).get(WelcomeTourViewModel::class.java)
    }

    val binding: WelcomeTourBinding by lazy {
        WelcomeTourBinding.inflate(layoutInflater)
    }

    /**
     * False both when the flag is missing and when the intent has no extras at all.
     */
    val startFromSetting: Boolean by lazy {
        intent.extras?.getBoolean("startFromSettingKey", false) ?: false
    }

    /** The view model under the name ObserveViewModelContinuation reads it. */
    val pModel: WelcomeTourViewModel
        get() = viewModel

    /** [startFromSetting] under the name ObserveViewModelContinuation reads it. */
    val isStartFromSetting: Boolean
        get() = startFromSetting

    /** [startFromSetting] as SecondaryActionClickListener asks for it. */
    fun isStartedFromSettings(): Boolean = startFromSetting

    /** [binding] in the call form ObserveViewModelContinuation uses; Java reads the property's own getter. */
    @JvmName("bindingForPages")
    fun getBinding(): WelcomeTourBinding = binding

    /**
     * Moves forward with animation only while a later page exists: with three pages and the pager
     * on index 2, nextPage is 3, 3 > 3 fails and nothing happens; a missing adapter counts as zero
     * pages.
     */
    fun goToNextPage() {
        val nextPage = binding.pager.currentItem + 1
        if (binding.pager.adapter?.count ?: 0 > nextPage) {
            binding.pager.setCurrentItem(nextPage, true)
        }
    }

    /** The next button's action, as PrimaryActionClickListener calls it. */
    fun showNextPage() = goToNextPage()

    /**
     * Offline, nothing is saved and only the offline message shows. Online, the loading layer
     * covers the screen while the update runs in a coroutine tied to the started state, and the
     * layer is hidden again before either outcome is handled, so a failure leaves the tour locked
     * and shows a snackbar.
     */
    override fun onProfileTypeSelected(profileType: UserProfile.Type) {
        if (ConnectivityMessages.isConnected(this)) {
            binding.welcomeTourLoadingLayer.visibility = View.VISIBLE
            lifecycleScope.launchWhenStarted {
                val result = viewModel.updateUserProfile(profileType)
                binding.welcomeTourLoadingLayer.visibility = View.GONE
                when (result) {
                    is Result.Success -> {
                        unlockTour()
                    }
                    is Result.Failure -> {
                        Timber.e(result.error, "Could not update UserProfile ")
                        ConnectivityMessages.showSnackbar(binding.root, R.string.welcomeTourProfileNotUpdated)
                    }
                }
            }
        } else {
            ConnectivityMessages.showOffline(binding.root)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // nop
    }

    override fun onPageScrollStateChanged(state: Int) {
        // nop
    }

    /**
     * Passes the selected index and the last index, for example 3 for four pages, and lets the
     * view model decide from these whether the next button shows.
     */
    override fun onPageSelected(position: Int) {
        if (viewModel.needsReload(position, (binding.pager.adapter?.count ?: 0) - 1)) {
            binding.nextButton.visibility = View.VISIBLE
        } else {
            binding.nextButton.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The use cases and the factory must be set before the tracking call below first touches
        // viewModel, since its lazy initializer reads the factory.
        val component = ActiveApp.instance.appComponent as ActiveAppComponent
        component.appComponent.also {
            locationUseCase = it.locationUseCase
            userUseCase = it.userUseCase
        }
        viewModelFactory = component.viewModelFactoryProvider.get()

        binding.tabs.setupWithViewPager(binding.pager, false)
        binding.pager.addOnPageChangeListener(this)
        binding.pager.pageMargin = resources.getDimension(R.dimen.offset_large).roundToInt()

        // Both branches track the same start event and differ only in the origin parameter.
        if (startFromSetting) {
            viewModel.analyticsUseCase.track(AnalyticsAction(AnalyticsEvent.START_INTRO_TOUR, analyticsMap = mapOf(ParamKey.ORIGIN to StartMode.SETTINGS)))
        } else {
            viewModel.analyticsUseCase.track(AnalyticsAction(AnalyticsEvent.START_INTRO_TOUR, analyticsMap = mapOf(ParamKey.ORIGIN to StartMode.APP_START)))
        }

        binding.nextButton.setOnClickListener {
            goToNextPage()
        }

        // The continuation receives this activity itself, and the block is suspended whenever the
        // activity is not resumed.
        lifecycleScope.launchWhenResumed(ObserveViewModelContinuation(this, null))

        // Opened at app start with no stored user, the close button stays hidden until unlockTour
        // shows it.
        updateCloseButton(startFromSetting || viewModel.userUseCase.hasUser())
    }

    /**
     * Called after a successful profile update. It checks the next button against position 0
     * rather than the current page and then advances, so onPageSelected evaluates the visibility
     * again once the pager has moved.
     */
    fun unlockTour() {
        binding.pager.setAllowSwiping(true)
        updateCloseButton(true)
        binding.nextButton.isEnabled = true
        if (viewModel.needsReload(0, (binding.pager.adapter?.count ?: 0) - 1)) {
            binding.nextButton.visibility = View.VISIBLE
        } else {
            binding.nextButton.visibility = View.GONE
        }
        goToNextPage()
    }

    fun updateCloseButton(enable: Boolean) {
        // The listener (SecondaryActionClickListener's last branch) ends the tour: opened from the
        // settings it finishes, else the update tour or the main screen opens. enable only
        // controls whether the button is
        // usable and visible.
        binding.welcomeClose.setOnClickListener(SecondaryActionClickListener(15, this))
        binding.welcomeClose.isEnabled = enable
        binding.welcomeClose.visibility = if (enable) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        /** Read by TouchConsumer; it carries no state of the screen. */
        const val INITIAL_VALUE = 0
    }
}

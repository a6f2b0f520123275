/*
 * Turns the repository's profile flow into a UserProfile outcome and builds the welcome tour pager
 * from it. Each emitted profile's type is stored on the view model, where needsReload reads it. On
 * success, pages are added to a new WelcomePagerAdapter; on failure, the logout screen is opened.
 */
package app.welcome

import android.content.Intent
import android.widget.LinearLayout
import app.flows.extract2
import app.viewmodel.ProfileTypePageFragment
import app.viewmodel.WelcomeTourDoneFragment
import app.viewmodel.WelcomeTourInfoFragment
import app.viewmodel.WelcomeTourPageFragment
import app.viewmodel.WelcomeTourSecondPageFragment
import app.labels.UserProfile
import app.viewmodel2.Outcome.OutcomeFailure
import app.viewmodel2.Outcome.OutcomeSuccess
import app.viewmodel2.asResultFlow
import de.mimetro.active.gui.logout.LogoutActivity
import de.mimetro.active.gui.welcometour.WelcomeTourActivity
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Loads the [UserProfile] and fills the welcome tour pages, or logs out if it cannot be loaded.
 */
internal suspend fun ObserveViewModelContinuation(activity: WelcomeTourActivity) {
    val viewModel = activity.pModel
    val uc = UserProfileFlow(viewModel.userUseCase.getUserProfileFlow())
        .onEach { viewModel.currentUserType = it.type }
        .asResultFlow().extract2()

    when (uc) {
        is OutcomeSuccess -> {
            val userType = uc.value.type
            val adapter = WelcomePagerAdapter(activity.supportFragmentManager)
            activity.getBinding().viewPager.adapter = adapter
            // The profile type page comes first only when the tour was not opened from settings
            // and the user is not a PERSON; otherwise unlockTour is called.
            if (!activity.isStartFromSetting && userType != UserProfile.Type.PERSON) {
                adapter.fragments += ProfileTypePageFragment()
            } else {
                activity.unlockTour()
            }
            adapter.fragments += WelcomeTourDoneFragment()
            adapter.fragments += WelcomeTourPageFragment()
            adapter.fragments += WelcomeTourInfoFragment()
            adapter.fragments += WelcomeTourSecondPageFragment()
            // Pages were appended after the adapter was set on the pager, so the pager must be
            // told that its data changed.
            adapter.notifyDataSetChanged()
            // Assumes the tab layout's first child is the LinearLayout holding the tab views; the
            // cast throws otherwise.
            val tabsChildren = activity.getBinding().tabLayout.getChildAt(0) as LinearLayout
            for (i in 0 until tabsChildren.childCount) {
                tabsChildren.getChildAt(i).setOnTouchListener(TouchConsumer())
            }
        }
        is OutcomeFailure -> {
            Timber.e(uc.error, "This should never happen, could not load UserProfile in WelcomeTour")
            // The logout screen opens first, then this activity finishes so the tour is removed.
            activity.startActivity(Intent(activity.applicationContext, LogoutActivity::class.java))
            activity.finish() // finish this activity
        }
    }
}

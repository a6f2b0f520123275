/*
 * Routes a click to one of many screen actions. The constructor's kind picks a branch of the when,
 * and target is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException only when the click happens. Each branch then works directly on that object's
 * views, view-model values or host activity: it may start an activity, store a choice, request a
 * permission or launch a coroutine. No state is kept between clicks beyond the two constructor
 * values, and every kind outside 0 to 12 falls to the welcome-tour profile branch.
 */
package app.ui.clicks

import android.Manifest
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import app.ui5.activityClass
import app.ui5.fields
import app.ui5.showTitle
import app.ui5.title

import app.map.filter.performAction

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.switchmaterial.SwitchMaterial

import de.mimetro.active.R
import de.mimetro.active.gui.feedback.FeedbackActivity
import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconCategorySelectionActivity
import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconFlowActivity
import de.mimetro.active.gui.registration.RegisterActivity

import kotlinx.coroutines.launch

import java.util.Locale

/**
 * kind selects the branch in onClick and target must have the type that branch casts to; neither
 * value is checked before the cast.
 */
class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target as FeedbackActivity).apply {
                    // The clicked view becomes selected and the opposite choice is cleared, so
                    // only one of the pair shows as chosen when the selection is stored.
                    v.isSelected = true
                    (binding.oppositeChoice as ImageView).isSelected = false
                    viewModel.selection.value = currentSelection
                }
            }

            1 -> {
                (target as app.progress.FeedbackPrompt).apply {
                    val intentFeedbackAct = Intent(
                        context,
                        FeedbackActivity::class.java
                    )
                    // Only btn_no and btn_yes add ARG_SELECTION; a click from any other view id
                    // starts the feedback screen with no selection extra.
                    when (v.id) {
                        R.id.btn_no -> {
                            intentFeedbackAct.putExtra("ARG_SELECTION", "ARG_NEGATIVE")
                        }
                        R.id.btn_yes -> {
                            intentFeedbackAct.putExtra("ARG_SELECTION", "ARG_POSITIVE")
                        }
                    }
                    activity.apply {
                        startActivity(intentFeedbackAct)
                        // The transition is overridden right after startActivity so the fade
                        // animations apply to this switch of screens.
                        overridePendingTransition(
                            R.anim.fade_out_fast,
                            R.anim.fade_in_fast
                        )
                    }

                    // updateState(3) runs after the feedback screen is started, whichever button
                    // was pressed.
                    updateState(3)
                }
            }

            2 -> {
                val controller = (target as de.mimetro.active.gui.main.beacons.beacon_details.BeaconDetailsController)

                // update model with name confirmed
                controller.stateViewModel.value.name_confirmed_by_user = true
                // dispatch result
                controller.resultDispatcher.value.dispatchResult()
            }

            3 -> {
                val activity = (target as CoupleBeaconCategorySelectionActivity)
                // Starts the coupling flow with the entity type fixed to MACHINE.
                activity.startActivity(
                    CoupleBeaconFlowActivity.createIntent(activity, app.beacon.flow.CoupleEntityType.MACHINE)
                )
            }

            4 -> {
                val fragment = (target as beacon.SelectBeaconFragment)
                // The result comes back through the fragment's permission result callback with
                // request code 0.
                fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
            }

            5 -> {
                val fragment = (target as app.beacon.summary.CoupleBeaconNameFragment)

                // Check beacon name; it only counts while the name field is shown
                var txtBeaconName: String? = fragment.binding.nameEditable.content.trim().toString()
                if (fragment.binding.nameEditable.visibility != View.VISIBLE) {
                    txtBeaconName = null
                }
                // A visible but blank name, such as one made only of spaces that trims to empty,
                // shows an error snackbar and stops. A hidden field (null) or a non-empty name
                // continues.
                if (txtBeaconName != null && txtBeaconName.isEmpty())
                    menuitems.Snackbars.show(fragment.binding.root, R.string.beacon_list_empty_name_error_msg_txt)
                else {
                    val viewModel = fragment.viewModel
                    // The category name is lowercased with Locale.ROOT so the tracked value does
                    // not change with the device language.
                    val caller = m8.TrackingParam.TYPE
                    // Dispatch event to end wizard
                    viewModel.tracker.track(
                        lc.TrackingEvent(
                            m8.TrackingAction.END_COUPLING_WIZARD,
                            mapOf(
                                caller to viewModel.selectedCategory.name.lowercase(Locale.ROOT)
                            )
                        )
                    )
                    // Navigate to next step
                    val content = fragment.binding.nameEditable.content
                    // The untrimmed content is passed on, not the trimmed text checked above; a
                    // hidden field passes null as the name.
                    fragment.viewModel.navigateTo(
                        app.beacon.flow.CouplingStep.Finish,
                        app.beacon.flow.CouplingStep.Finish.Args(
                            fragment.uri,
                            if (fragment.binding.nameEditable.visibility == View.VISIBLE) content else null
                        )
                    )
                }
            }

            6 -> {
                // Check if automatic was selected
                val fragment = (target as app.beacon.ui.AutomaticModeFragment)
                val viewModel = fragment.viewModel
                val automaticModeIsSet =
                    (fragment.binding.automaticModeSection.automaticModeSwitch as SwitchMaterial).isChecked

                // Update viewModel
                viewModel.hasChanges.value = true
                viewModel.automaticMode.value = automaticModeIsSet
                // With automatic mode on, the selection holds at most one profile: among profiles
                // with trigger AUTOMATIC, the one with the lowest priority number. For example,
                // priorities 3 and 1 pick the profile with 1. A null profiles value or no match
                // gives an empty list.
                viewModel.selectedProfiles.value = if (automaticModeIsSet)
                    listOfNotNull(
                        viewModel.profiles.value?.filter { it.trigger == app.beacon3.Profile.Trigger.AUTOMATIC }
                            ?.minByOrNull { it.priority }
                    )
                else
                    emptyList()
            }

            7 -> (target as BottomSheetBehavior<*>).setState(4)

            8 -> {
                (target as app.map.filter.ActionDialog).performAction()
            }

            // fragmentManager is null when the fragment is not attached, and then the click does
            // nothing.
            9 -> (target as app.fieldlist.FieldSearchFragment).fragmentManager?.popBackStack()

            10 -> {
                val context = (target as Context)

                // Builds the AboutLibraries launch by hand: license text is shown, the title comes
                // from a string resource and is displayed, and the library's activity receives the
                // builder itself as the data extra.
                val builder = com.mikepenz.aboutlibraries.LibsBuilder()
                builder.withLicenseShown(true)
                val title = context.getString(2131887171)
                builder.title = title
                builder.showTitle = true
                val activityClass = builder.activityClass
                // An empty fields list only logs a warning; the screen still starts.
                if (builder.fields.isEmpty()) {
                    Log.w(
                        "AboutLibraries",
                        "Have you missed to call withFields(R.string.class.getFields())? - autoDetect won't work - https://github.com/mikepenz/AboutLibraries/wiki/HOWTO:-Fragment"
                    )
                }
                val intent = Intent(context, activityClass)
                intent.putExtra("data", builder)
                val builderTitle = builder.title
                if (builderTitle != null) {
                    intent.putExtra("ABOUT_LIBRARIES_TITLE", builderTitle)
                }
                // Edge-to-edge layout and search are both switched off for the launched screen.
                intent.putExtra("ABOUT_LIBRARIES_EDGE_TO_EDGE", false)
                intent.putExtra("ABOUT_LIBRARIES_SEARCH_ENABLED", false)
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an activity,
                // such as an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

            11 -> {
                (target as RegisterActivity).let {
                    it.register()
                }
            }

            12 -> {
                val fragment = (target as app.resourceselection.overview.EmailFragment)

                // verifyEmail runs in a coroutine tied to the fragment's lifecycle, so it is
                // cancelled if the fragment is destroyed.
                fragment.lifecycleScope.launch {
                    fragment.verifyEmail()
                }
            }

            else -> {
                (target as app.viewmodel.WelcomeTourProfileFragment).let {
                    // Nothing happens until a profile is selected. The host activity must
                    // implement the listener interface, or the cast throws.
                    val profile = it.selectedProfile
                    if (profile != null) {
                        (it.activity as app.viewmodel.WelcomeTourProfileFragment.WelcomeTourProfileFragmentListener)
                            .onProfileSelected(profile)
                    }
                }
            }
        }
    }
}

/*
 * Hosts the settings screens as child fragments in one container. The menu fragment is placed
 * there as the root. Menu clicks arriving through onSettingMenuItemClick either swap in a detail
 * screen that goes onto the child back stack or start a separate activity. Back presses pop that
 * child stack first and reach the activity only when the stack is empty.
 */
package settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import app.gui.base.AbstractFragment
import app.information.AppInformationSettingFragment
import app.information.newInstance
import de.mimetro.active.R
import de.mimetro.active.gui.feedback.FeedbackActivity
import de.mimetro.active.gui.welcometour.WelcomeTourActivity

class SettingsContainerFragment : AbstractFragment(), SettingMenuItemClickListener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.settings_container, container, false)

        // After recreation the child fragment manager restores its own fragments, so the menu is
        // only added on a fresh start.
        if (savedInstanceState == null) {
            showChildFragment(SettingsMenuFragment.newInstance(), true)
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
            } else {
                // Disabled for the nested call so the dispatcher skips this callback and reaches
                // the next one or the activity default, then re-enabled for later presses.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    private fun showChildFragment(
        fragment: AbstractFragment,
        isRootFragment: Boolean
    ) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.settingsContainer, fragment, null)
        // The root is not put on the back stack, so a back press on the menu reaches the activity.
        if (!isRootFragment) {
            transaction.addToBackStack(null)
        }
        // commitAllowingStateLoss lets this run even after state was saved, though the change may
        // then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun onSettingMenuItemClick(id: Int) {
        // Matches the tapped item's view ID; any other ID does nothing.
        when (id) {
            R.id.settingsSettingMenuNotifications ->
                showChildFragment(SettingsDetailFragment.newInstance(), false)

            R.id.settingsSettingMenuApplicationInfo ->
                showChildFragment(AppInformationSettingFragment.newInstance(), false)

            R.id.settingsSettingMenuInfo ->
                showChildFragment(InfoFragment.newInstance(), false)

            R.id.settingsSettingMenuWelcomeTour -> {
                val i = Intent(activity, WelcomeTourActivity::class.java)

                i.putExtra("startFromSettingKey", true)
                this.startActivity(i)
            }

            R.id.settingsSettingMenuFeedback -> {
                this.startActivity(Intent(context, FeedbackActivity::class.java))
                // Animate the switch to the feedback screen
                val activity = requireActivity()
                // Called right after startActivity so the given animations apply to that switch.
                activity.overridePendingTransition(
                    R.anim.volt_last_contact_enter, R.anim.volt_last_contact_exit
                )
            }
        }
    }

    companion object

}

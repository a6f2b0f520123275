/*
 * Shows the settings menu and reports which entry was tapped. onCreateView checks that the five
 * menu items and the toolbar exist and builds the binding. It also demands a parent fragment
 * implementing SettingMenuItemClickListener and makes this fragment the click listener of each
 * SettingMenuItem child, so onClick can forward the tapped view's ID to that parent. onViewCreated
 * titles the toolbar and inflates its menu, whose clicks go to NightModeToggle, which reads a
 * store from the lazily created view model.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBindings
import app.gui.base.AbstractFragment
import app.fieldlist.getViewModelFactory
import app.viewmodel2.NullProvider
import com.google.android.gms.internal.firebase_auth_api.o1_2
import com.google.android.material.datepicker.c_2
import de.mimetro.active.gui.view.SettingMenuItem
import de.mimetro.active.R

class SettingsMenuFragment : AbstractFragment(), View.OnClickListener {
    /**
     * Created on first access, which happens only in NightModeToggle, so no view model exists
     * until the night mode item is tapped.
     */
    private val viewModel: SettingsMenuViewModel by lazy {
        // A non-null result that is not a ViewModelStoreOwner makes this cast throw
        // ClassCastException.
        val owner = NullProvider().invoke() as ViewModelStoreOwner?
        val onCreated: (ViewModel) -> Unit = {}
        // Use the provided owner's store if there is one, else this fragment's own
        if (owner != null) {
            // With an owner's store, the view model is shared by anything else asking that store
            // for the same class.
            ViewModelProvider(owner.viewModelStore, OwnerViewModelFactory(getViewModelFactory(), onCreated))
                .get(SettingsMenuViewModel::class.java)
        } else {
            // Otherwise the view model is scoped to this fragment and kept until the fragment is
            // finally destroyed.
            ViewModelProvider(this, FragmentViewModelFactory(getViewModelFactory(), onCreated))
                .get(SettingsMenuViewModel::class.java)
        }
    }
    private var binding: c_2? = null
    private var listener: SettingMenuItemClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layout inflater rather than the one passed in.
        val view = getLayoutInflater().inflate(R.layout.fragment_setting_menu, container, false)
        // missingId always names the view being looked up, so the final exception reports the
        // first absent one.
        var missingId = R.id.settingsSettingMenuApplicationInfo
        val applicationInfoItem =
            ViewBindings.findChildViewById<SettingMenuItem>(view, R.id.settingsSettingMenuApplicationInfo)
        if (applicationInfoItem != null) {
            missingId = R.id.settingsSettingMenuFeedback
            val feedbackItem =
                ViewBindings.findChildViewById<SettingMenuItem>(view, R.id.settingsSettingMenuFeedback)
            if (feedbackItem != null) {
                missingId = R.id.settingsSettingMenuInfo
                val infoItem =
                    ViewBindings.findChildViewById<SettingMenuItem>(view, R.id.settingsSettingMenuInfo)
                if (infoItem != null) {
                    missingId = R.id.settingsSettingMenuNotifications
                    val notificationsItem =
                        ViewBindings.findChildViewById<SettingMenuItem>(view, R.id.settingsSettingMenuNotifications)
                    if (notificationsItem != null) {
                        val rootLayout = view as LinearLayout
                        missingId = R.id.settingsSettingMenuWelcomeTour
                        val welcomeTourItem =
                            ViewBindings.findChildViewById<SettingMenuItem>(view, R.id.settingsSettingMenuWelcomeTour)
                        if (welcomeTourItem != null) {
                            missingId = R.id.toolbar
                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                            if (toolbarView != null) {
                                val toolbarBinding = o1_2.a(toolbarView)
                                binding = c_2(
                                    rootLayout, applicationInfoItem, feedbackItem, infoItem,
                                    notificationsItem, rootLayout, welcomeTourItem, toolbarBinding
                                )

                                // A fragment placed directly in an activity has no parent, so it
                                // fails this check and throws too.
                                listener = if (parentFragment !is SettingMenuItemClickListener)
                                    throw IllegalStateException(
                                        "parent fragment of SettingsMenuFragment must implement SettingMenuClickListener"
                                    )
                                else
                                    parentFragment as SettingMenuItemClickListener

                                // Set OnClickListener for each SettingMenuItem inside the root layout.
                                with(binding!!.f as LinearLayout) {
                                    // Only direct children are examined; SettingMenuItems nested
                                    // deeper get no listener.
                                    for (i in 0 until this.childCount) {
                                        if (getChildAt(i) is SettingMenuItem) {
                                            // The qualified this is needed because plain this
                                            // inside with refers to the layout.
                                            getChildAt(i).setOnClickListener(this@SettingsMenuFragment)
                                        }
                                    }
                                }

                                return binding!!.f as LinearLayout
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding with the view; listener is kept and reassigned on the next
        // onCreateView.
        binding = null
    }

    /**
     * The toolbar is configured through the binding, so this must run after onCreateView and
     * before onDestroyView; NightModeToggle gets the fragment itself so it can reach the view
     * model only when clicked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ((binding!!.h as o1_2).u as Toolbar).title = getString(R.string.common_settings)
        ((binding!!.h as o1_2).u as Toolbar).inflateMenu(R.menu.menu_main)
        ((binding!!.h as o1_2).u as Toolbar).setOnMenuItemClickListener(NightModeToggle(this))

    }

    override fun onClick(v: View?) {
       // A null view or a missing listener drops the tap; only the tapped view's ID is passed on.
       v?.let { listener?.onSettingMenuItemClick(it.id)  }
    }

    companion object {
        fun newInstance() = SettingsMenuFragment()
    }

    /**
     * The toolbar's night mode item: switches the stored choice between day (0) and night (1) and
     * applies it at once; a stored value that follows the system is left untouched.
     */
    class NightModeToggle(private val fragment: SettingsMenuFragment) : Toolbar.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            if (item.itemId == R.id.action_night_mode) {
                val store = fragment.viewModel.zoomStore
                // With 0 stored the app switches to night mode and stores 1; the next tap sees 1,
                // returns to day mode and stores 0. Any other value changes neither, yet
                // applyDayNight below still runs.
                when (store.zoom) {
                    0 -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        store.zoom = 1
                    }
                    1 -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        store.zoom = 0
                    }
                }
                (fragment.requireActivity() as AppCompatActivity).delegate.applyDayNight()
            }
            // Reported as unconsumed, as the toolbar's other items are.
            return false
        }
    }
}

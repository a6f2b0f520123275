/*
 * Shows a settings detail page. onCreateView checks that the description and toolbar views exist
 * and keeps them in a binding. onViewCreated uses that binding to title the toolbar and give it a
 * back icon whose click calls acceptPrimaryAction.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.i_2
import androidx.viewbinding.ViewBindings
import app.gui.base.AbstractFragment
import app.ui3.getHomeAsUpIcon
import com.google.android.gms.internal.firebase_auth_api.o1_2
import de.mimetro.active.R

class SettingsDetailFragment : AbstractFragment() {

    private var binding: i_2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_setting_detail, container, false)
        // Tracks the ID being looked up so the exception below names the first view that is
        // missing.
        var missingId = R.id.settingsDescription
        val description = ViewBindings.findChildViewById<TextView>(view, R.id.settingsDescription)
        if (description != null) {
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            if (toolbarView != null) {
                val toolbarBinding = o1_2.a(toolbarView)
                // Throws ClassCastException if the layout's root is not a LinearLayout.
                val root = view as LinearLayout
                binding = i_2(root, description, toolbarBinding, 7)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view; the binding!! accesses in onViewCreated assume a live view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Nothing is set up if the fragment has no context.
        val context = context ?: return

        ((binding!!.w as o1_2).u as Toolbar).title =
            getString(R.string.settings_title)

        ((binding!!.w as o1_2).u as Toolbar).navigationIcon = context.getHomeAsUpIcon()

        ((binding!!.w as o1_2).u as Toolbar).setNavigationOnClickListener {
            acceptPrimaryAction()
        }
    }

    companion object {
        fun newInstance() = SettingsDetailFragment()
    }
}

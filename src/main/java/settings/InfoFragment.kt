/*
 * Builds the app information screen of the settings. onCreateView inflates the layout, checks the
 * required child views one by one and keeps them in a binding. onViewCreated relies on that
 * binding to set the toolbar title, back icon and handler, and an underlined imprint link, and it
 * adds a licences link found directly in the view. The binding lives only from onCreateView until
 * onDestroyView.
 */
package settings

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import app.gui.base.AbstractFragment
import app.ui3.getHomeAsUpIcon
import app.ui.clicks.ClickHandler
import com.google.android.gms.internal.firebase_auth_api.o1_2
import databinding.InfoBinding
import de.mimetro.active.R

class InfoFragment : AbstractFragment() {

    private var binding: InfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_setting_info, container, false)
        // Holds the ID being looked up and moves forward before each nested lookup, so the
        // exception below names the first missing view.
        var missingId = R.id.imprintText
        val imprintText = ViewBindings.findChildViewById<TextView>(view, R.id.imprintText)
        if (imprintText != null) {
            missingId = R.id.settingsDescription
            val description = ViewBindings.findChildViewById<TextView>(view, R.id.settingsDescription)
            if (description != null) {
                missingId = R.id.settingsLogo
                val logo = ViewBindings.findChildViewById<ImageView>(view, R.id.settingsLogo)
                if (logo != null) {
                    missingId = R.id.toolbar
                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                    if (toolbarView != null) {
                        val toolbarBinding = o1_2.a(toolbarView)
                        // The layout's root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        val root = view as LinearLayout
                        binding = InfoBinding(root, imprintText, description, logo, toolbarBinding, 3)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy isn't held; the binding!! uses in onViewCreated
        // must run only while a view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without an attached context the whole setup is skipped.
        val context = context ?: return

        ((binding!!.toolbarBinding as o1_2).u as Toolbar).title =
            getString(R.string.settings_information_app_info)

        ((binding!!.toolbarBinding as o1_2).u as Toolbar).navigationIcon = context.getHomeAsUpIcon()

        ((binding!!.toolbarBinding as o1_2).u as Toolbar).setNavigationOnClickListener {
            acceptSecondaryAction()
        }

        (binding!!.linkText as TextView).text = SpannableString(context.getString(R.string.imprint)).apply {
            // Underlines the whole text, from index 0 to its length.
            setSpan(UnderlineSpan(), 0, length, 0)
        }

        (binding!!.linkText as TextView).setOnClickListener {
            context.openImprint()
        }

        // The open source licences (AboutLibraries' screen, ClickHandler kind 10) under the imprint.
        view.findViewById<View>(R.id.licencesText).setOnClickListener(ClickHandler(10, context))
    }

    companion object {
        fun newInstance() = InfoFragment()
    }
}

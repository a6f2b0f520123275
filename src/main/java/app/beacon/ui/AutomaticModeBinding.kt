// View binding of fragment_automatic_mode: the automatic-mode section and its switch.
package app.beacon.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import de.mimetro.active.R

/** Binds by hand; a missing view throws with its resource name, as generated bindings do. */
class AutomaticModeBinding(
    private val rootView: LinearLayout,
    @JvmField val automaticModeSection: Section,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    /** The section with the switch that turns automatic mode on and off. */
    class Section(@JvmField val root: LinearLayout, @JvmField val automaticModeSwitch: SwitchMaterial)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AutomaticModeBinding =
            bind(inflater.inflate(R.layout.fragment_automatic_mode, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): AutomaticModeBinding {
            val section = view.findViewById<LinearLayout>(R.id.automaticModeSection)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.automaticModeSection))
            val switch = section.findViewById<SwitchMaterial>(R.id.automaticModeSwitch)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.automaticModeSwitch))
            return AutomaticModeBinding(view as LinearLayout, Section(section, switch))
        }
    }
}

/*
 * A settings row that inflates a fixed layout into itself, binds its four child views by hand into
 * a SwitchRowBinding, and fills them from XML attributes. The title and subtitle come from the
 * styled attributes, and a flag controls the divider. After construction the row is driven through
 * binding and the showDivider, switch and subtitle properties.
 */
package de.mimetro.active.gui.view

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.SwitchRowBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import de.mimetro.active.R

/**
 * Separate class that provides styling for setting app switch label
 */
class SettingAppSwitchLabel : RelativeLayout {

    val binding: SwitchRowBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // the only child of this RelativeLayout.
        val view = LayoutInflater.from(context).inflate(2131493055, this, false)
        addView(view)

        // Every child view of the inflated layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws a NullPointerException naming the missing resource, so a layout that
        // lacks any of the four views fails during construction.
        val divider = ViewBindings.findChildViewById<android.view.View>(view, 2131296844) ?: throw missingView(2131296844)
        val labelText = ViewBindings.findChildViewById<android.view.View>(view, 2131296847) as TextView? ?: throw missingView(2131296847)
        val toggle = ViewBindings.findChildViewById<android.view.View>(view, 2131296848) as SwitchMaterial? ?: throw missingView(2131296848)
        val title = ViewBindings.findChildViewById<android.view.View>(view, 2131296849) as TextView? ?: throw missingView(2131296849)
        // This cast only checks the root's type, and a different root class throws
        // ClassCastException.
        view as ConstraintLayout
        binding = SwitchRowBinding(divider, labelText, toggle, title)

        context.theme.obtainStyledAttributes(attrs, R.styleable.SettingAppSwitchLabel, 0, 0).apply {
            try {
                binding.title.text = getString(1)

                val subtitle = getString(0)
                // An empty subtitle is treated like a missing one, and GONE removes the label's
                // space instead of leaving a gap.
                if (subtitle != null && subtitle.isNotEmpty()) {
                    binding.labelText.text = subtitle
                    binding.labelText.visibility = View.VISIBLE
                } else {
                    binding.labelText.visibility = View.GONE
                }

                // The divider is shown when the attribute is absent.
                showDivider = getBoolean(2, true)

                requestLayout()
            } finally {
                // Calling recycle in finally returns the typed array even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    var showDivider: Boolean
        get() = binding.settingAppActionDivider.visibility == View.VISIBLE
        set(isVisible) {
            // Hiding uses INVISIBLE, so the divider keeps its space; the getter reports false for
            // both INVISIBLE and GONE.
            binding.settingAppActionDivider.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }

    val switch: SwitchMaterial
        get() = binding.settingAppActionSwitch

    var subtitle: String
        get() = binding.labelText.text.toString()
        set(text) {
            // Setting text leaves visibility unchanged, so a label hidden at inflation stays GONE
            // even after it gets new text.
            binding.labelText.text = text
        }
}

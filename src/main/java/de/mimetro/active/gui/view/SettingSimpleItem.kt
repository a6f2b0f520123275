/*
 * A simpler settings row with only a circle and a label. It inflates a fixed layout, binds the two
 * views into a LabelRowBinding, and sets the label text and circle visibility from attributes.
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
import ui.binding.LabelRowBinding
import de.mimetro.active.R

/**
 * Class that provides styling for simple setting item
 */
class SettingSimpleItem : RelativeLayout {

    val binding: LabelRowBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(2131493060, this, false)
        addView(view)

        // Every child view of the inflated layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val circle = ViewBindings.findChildViewById<android.view.View>(view, 2131296856) ?: throw missingView(2131296856)
        // The label is looked up under the same id that SettingMenuItem uses for its header.
        val labelText = ViewBindings.findChildViewById<android.view.View>(view, 2131296858) as TextView? ?: throw missingView(2131296858)
        view as ConstraintLayout
        binding = LabelRowBinding(circle, labelText)

        // This reads the SettingMenuItem styleable, so it shares that view's attribute indices: 2
        // for the text and 0 for the circle flag.
        context.obtainStyledAttributes(attrs, R.styleable.SettingMenuItem, 0, 0).apply {
            binding.labelText.text = getString(2)
            // The circle stays visible unless the attribute is explicitly false.
            binding.circle.visibility = if (getBoolean(
                    0, true
                )
            ) View.VISIBLE else View.GONE

            recycle()
        }
    }
}

/*
 * A settings header row that inflates a fixed layout and binds a circle, an icon and a header text
 * into a HeaderRowBinding. It then sets them once from XML attributes: the header text, whether
 * the circle is shown, and an optional icon resource. A missing child view makes construction fail
 * with a NullPointerException that names it.
 */
package de.mimetro.active.gui.view

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.HeaderRowBinding
import de.mimetro.active.R

/**
 * Separate class that provides styling for setting menu item
 */
class SettingMenuItem : RelativeLayout {

    val binding: HeaderRowBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(2131493058, this, false)
        addView(view)

        // Every child view of the inflated layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val circle = ViewBindings.findChildViewById<android.view.View>(view, 2131296856) ?: throw missingView(2131296856)
        val icon = ViewBindings.findChildViewById<android.view.View>(view, 2131296857) as ImageView? ?: throw missingView(2131296857)
        val header = ViewBindings.findChildViewById<android.view.View>(view, 2131296858) as TextView? ?: throw missingView(2131296858)
        view as ConstraintLayout
        binding = HeaderRowBinding(circle, icon, header)

        context.obtainStyledAttributes(attrs, R.styleable.SettingMenuItem, 0, 0).apply {
            binding.header.text = getString(2)

            // A value of -1 marks an absent icon, and only a positive id is applied, so without
            // one the icon keeps whatever the layout gives it.
            val iconId = getResourceId(1, -1)
            // The circle is shown by default, and an explicit false removes it with GONE.
            binding.circle.visibility = if (getBoolean(
                    0, true
                )
            ) View.VISIBLE else View.GONE
            if (iconId > 0) binding.icon.setImageResource(iconId)

            recycle()
        }
    }
}

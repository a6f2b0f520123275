/*
 * A labelled row view that inflates its own layout into itself. It binds a content text, an error
 * image, an icon and a title, and exposes them as properties. The title comes from the first
 * attribute of the SummaryInfoCell styleable at construction. Callers set the icon, content and
 * error visibility afterwards.
 */
package de.mimetro.active.gui.main.beacons.beacon_details

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.views.CellBinding
import de.mimetro.active.R

class SummaryInfoCell(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    private val binding: CellBinding

    /**
     * The backing field holds the drawable. Null hides the icon with GONE so the row frees its
     * space; any drawable makes it visible.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            (binding.icon as ImageView).setImageDrawable(value)
            (binding.icon as ImageView).visibility = if (field != null) View.VISIBLE else View.GONE
        }

    /**
     * There is no backing field: the value is read straight from the TextView, so it always
     * matches what is shown.
     */
    var content: String
        get() = (binding.content as TextView).text.toString()
        set(value) {
            (binding.content as TextView).text = value
        }

    var title: String
        get() = (binding.title as TextView).text.toString()
        set(value) {
            (binding.title as TextView).text = value
        }

    init {
        val root = LayoutInflater.from(context).inflate(2131492940, this, false)
        addView(root)
        // Children are looked up in the order content, error, icon, title. `id` follows each step,
        // so a missing view is named in the exception. The root must be a LinearLayout or the cast
        // throws.
        binding = run {
            var id = R.id.content
            val contentView = ViewBindings.findChildViewById<View>(root, R.id.content) as TextView?
            if (contentView != null) {
                id = R.id.error
                val errorView = ViewBindings.findChildViewById<View>(root, R.id.error) as ImageView?
                if (errorView != null) {
                    id = R.id.icon
                    val iconView = ViewBindings.findChildViewById<View>(root, R.id.icon) as ImageView?
                    if (iconView != null) {
                        id = R.id.title
                        val titleView = ViewBindings.findChildViewById<View>(root, R.id.title) as TextView?
                        if (titleView != null) {
                            return@run CellBinding(
                                root as LinearLayout,
                                contentView,
                                errorView,
                                iconView,
                                titleView,
                                2
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }

        // No default style attribute or style is given, so only attributes set in XML are read.
        val styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SummaryInfoCell, 0, 0)

        // Index 0 is the first attribute declared in the styleable. If it is missing, the title
        // becomes an empty string.
        val titleAttr = styledAttributes.getString(0)

        title = titleAttr ?: ""

        // The TypedArray must be recycled once read and not used afterwards.
        styledAttributes.recycle()
    }

    /**
     * The getter is true only for VISIBLE, so an INVISIBLE error image reads as false. Until it is
     * set, the value is whatever the layout declares.
     */
    var showError: Boolean
        get() = (binding.error as ImageView).visibility == View.VISIBLE
        set(value) {
            (binding.error as ImageView).visibility = if (value) View.VISIBLE else View.GONE
        }
}

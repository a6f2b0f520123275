/*
 * An editable version of the summary row. It inflates its layout and binds an EditText, an icon
 * and a title, with no error image and no styled attributes. The EditText is exposed as
 * `editText`, and a CellTextWatcher built with this cell is attached to it. onTextChanged starts
 * as a no-op and callers replace it through setOnTextChanged.
 */
package de.mimetro.active.gui.main.beacons.beacon_details

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yalantis.ucrop.R
import app.common.EditableCellBinding
import androidx.viewbinding.ViewBindings
import app.ui.callbacks.CellTextWatcher

class SummaryInfoEditableCell(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {
    private val binding: EditableCellBinding

    val editText: EditText

    var icon: Drawable? = null
        set(value) {
            field = value
            (binding.icon as ImageView).setImageDrawable(value)
            (binding.icon as ImageView).visibility = if (field != null) View.VISIBLE else View.GONE
        }

    var content: String
        get() = (binding.content as EditText).text.toString()
        set(value) {
            // Skip unchanged text so the text watcher is not triggered again
            if (value == (binding.content as EditText).text.toString()) {
                return
            }
            (binding.content as EditText).setText(value)
        }

    /**
     * This is non-null with no initializer, so init must assign it before anything can read it.
     */
    var onTextChanged: (String) -> Unit

    /** Sets [onTextChanged] in the call form the details page uses. */
    @JvmName("setOnTextChangedListener")
    fun setOnTextChanged(listener: (String) -> Unit) {
        onTextChanged = listener
    }

    var title: String
        get() = (binding.title as TextView).text.toString()
        set(value) {
            (binding.title as TextView).text = value
        }

    init {
        val root = LayoutInflater.from(context).inflate(2131492939, this, false)
        addView(root)
        // Lookups run in the order edit text, icon, title, with `id` tracking the current one for
        // the error message. The root must be a LinearLayout.
        binding = run {
            var id = 2131296487
            val text = ViewBindings.findChildViewById<View>(root, 2131296487) as EditText?
            if (text != null) {
                id = R.id.icon
                val iconView = ViewBindings.findChildViewById<View>(root, R.id.icon) as ImageView?
                if (iconView != null) {
                    id = R.id.title
                    val titleView = ViewBindings.findChildViewById<View>(root, R.id.title) as TextView?
                    if (titleView != null) {
                        return@run EditableCellBinding(
                            root as LinearLayout,
                            text,
                            iconView,
                            titleView
                        )
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }

        editText = binding.content as EditText
        // The no-op is set before the watcher is attached, so a callback value exists before any
        // text change can be observed.
        onTextChanged = {}

        editText.addTextChangedListener(CellTextWatcher(this))
    }
}

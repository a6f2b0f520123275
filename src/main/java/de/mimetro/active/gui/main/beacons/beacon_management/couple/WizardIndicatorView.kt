/*
 * Draws the wizard's step row: numbered circles joined by short lines. Setting stepCount rebuilds
 * all children, and setting selectedStep updates their enabled and selected states. stepCount must
 * be set first, because selectedStep only touches children that already exist.
 */
package de.mimetro.active.gui.main.beacons.beacon_management.couple

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.dpToPx

class WizardIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val size: Int

    /**
     * Each set clears the row and adds circles at even child indices with lines between them. For
     * example, 3 steps give circle, line, circle, line, circle, which is 5 children. Zero or
     * negative counts leave the row empty.
     */
    var stepCount = 0
        set(value) {
            field = value

            this.removeAllViews()

            val layoutParams = LayoutParams(
                this.size,
                this.size
            )

            val space1 = dpToPx(8.0f, this)
            val space2 = dpToPx(2.0f, this)

            val lineLayoutParams = LayoutParams(
                space1,
                space2
            )

            for (i in 0 until field) {
                val view = TextView(getContext())
                view.setBackgroundResource(2131231064)
                view.setText((i + 1).toString())
                // The number's text size is half the circle size.
                view.setTextSize(
                    0,
                    this.size / 2.0f
                )

                view.setTextColor(
                    ContextCompat.getColor(
                        context,
                        2131099958
                    )
                )

                view.setGravity(Gravity.CENTER)
                // Circles start disabled until selectedStep marks them.
                view.setEnabled(false)

                this.addView(view, layoutParams)

                if (i < field - 1) {
                    val line = View(getContext())
                    line.setBackgroundResource(2131231065)

                    this.addView(line, lineLayoutParams)
                }
            }
        }

    /**
     * selectedStep is zero-based. Child i is enabled when i <= 2·step and selected when i <
     * 2·step. For example, with 3 steps and step 1, children 0 to 2 are enabled and children 0 and
     * 1 are selected, so the second circle is enabled but not selected.
     */
    var selectedStep = 0
        set(value) {
            field = value

            for (i in 0 until this.getChildCount()) {
                this.getChildAt(i).isEnabled = i <= field * 2

                this.getChildAt(i).isSelected = i < field * 2
            }
        }

    init {
        this.setOrientation(LinearLayout.HORIZONTAL)
        this.setGravity(Gravity.CENTER)

        // The circle size is 20dp in pixels, fixed at construction and used for each circle's
        // width and height.
        this.size = dpToPx(20.0f, this)
    }
}

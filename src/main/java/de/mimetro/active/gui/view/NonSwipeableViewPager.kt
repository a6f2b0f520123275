/*
 * A ViewPager whose touch handling can be switched off at runtime. When allowSwiping is false,
 * both touch interception and touch handling return false, so drags are ignored while
 * setCurrentItem still changes pages. The flag starts from a layout attribute and is saved and
 * restored in a Bundle together with the parent's own state.
 */
package de.mimetro.active.gui.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import de.mimetro.active.R

/**
 * Provides a switch to enable or disable swiping [NonSwipeableViewPager].
 */
class NonSwipeableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    var allowSwiping: Boolean

    init {
        allowSwiping = context.obtainStyledAttributes(
            attrs,
            R.styleable.NonSwipeableViewPager,
            0,
            0
        ).run {
            // Index 0 is the first attribute of the styleable and defaults to false when absent;
            // the typed array is recycled right after it is read.
            getBoolean(0, false).also { recycle() }
        }
    }

    private companion object {

        const val ALLOW_SWIPING_KEY = "allowSwipingKey"

        const val SUPER_STATE_KEY = "superState"
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (allowSwiping) {
            super.onInterceptTouchEvent(event)
        } else {
            // Not intercepting leaves each event to the children, so widgets inside the pages
            // still get their touches.
            false
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            // A missing key restores as true, unlike the false default used at inflation.
            allowSwiping = state.getBoolean(ALLOW_SWIPING_KEY, true)
            super.onRestoreInstanceState(state.getParcelable(SUPER_STATE_KEY))
            return
        }
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putBoolean(ALLOW_SWIPING_KEY, allowSwiping)
            // The superclass state is nested under its own key so that onRestoreInstanceState can
            // unwrap it before passing it on.
            putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (allowSwiping) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }
}

// Accessor forms under which the welcome tour's helpers read the activity and its pager.
package de.mimetro.active.gui.welcometour

import databinding.WelcomeTourBinding
import de.mimetro.active.gui.view.NonSwipeableViewPager

/** The activity's binding, for callers that read it as getBinding(). */
fun WelcomeTourActivity.getBinding(): WelcomeTourBinding = binding

/** Turns swiping between the tour pages on or off. */
fun NonSwipeableViewPager.setAllowSwiping(allow: Boolean) {
    allowSwiping = allow
}

/*
 * Copies each animation frame's value onto the owner's progress bar. The cast requires an animator
 * that produces Int values.
 */
package app.progress

import android.animation.ValueAnimator

class ProgressUpdateListener(val owner: ThumbsView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue as Int
        owner.binding.progressBar.progress = animatedValue
     }
}

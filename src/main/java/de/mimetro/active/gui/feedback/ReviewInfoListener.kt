// Keeps the ReviewInfo of a finished review-flow request on the feedback screen.
package de.mimetro.active.gui.feedback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

/**
 * A successful request stores its ReviewInfo in the activity; a failed one leaves it null, so no
 * in-app review is started later.
 */
class ReviewInfoListener(val activity: FeedbackActivity) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            activity.reviewInfo = task.result
        }
    }
}

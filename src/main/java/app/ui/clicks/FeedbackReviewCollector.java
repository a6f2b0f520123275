/*
 * Reacts to a Boolean from the feedback view model. On true it either launches the Play in-app
 * review or finishes the screen; on false it does nothing. The review is offered only when photo
 * is selected and the activity already holds a ReviewInfo, and in every other true case the
 * activity finishes at once. When the review does start, the activity is left open and three
 * listeners are attached to the review task.
 */
package app.ui.clicks;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import adapters.ListenerAdapter;

import java.util.concurrent.Executor;
import com.google.android.play.core.review.ReviewManager;

import ui.binding.ProfileFormBinding;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import de.mimetro.active.gui.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


import reviewflow.ReviewFlowListener;

@DebugMetadata(c = "de.mimetro.active.gui.feedback.FeedbackActivity$setupBindings$1$2", f = "FeedbackActivity.kt", l = {}, m = "invokeSuspend")
public final class FeedbackReviewCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // The emitted value, copied in by create.
    public boolean visible;
    public final FeedbackActivity activity;

    public FeedbackReviewCollector(FeedbackActivity feedbackActivity, Continuation<? super FeedbackReviewCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = feedbackActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FeedbackReviewCollector feedbackReviewCollector = new FeedbackReviewCollector(this.activity, (Continuation) continuation);
        feedbackReviewCollector.visible = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) feedbackReviewCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.visible) {
            FeedbackActivity feedbackActivity = this.activity;
            ProfileFormBinding profileFormBinding = feedbackActivity.binding;
            // Stays null unless the review launches, which is how the end of the branch decides
            // whether to finish.
            com.google.android.gms.tasks.Task task = null;
            if (profileFormBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (((ImageView) profileFormBinding.photo).isSelected()) {
                // reviewInfo is read as is. If it has not been obtained yet, the review is skipped
                // and the screen closes.
                ReviewInfo reviewInfo = feedbackActivity.reviewInfo;
                if (reviewInfo != null) {
                    ReviewManager manager = feedbackActivity.reviewManager;
                    // Unlike a missing reviewInfo, a missing manager throws instead of falling
                    // back to finishing.
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("manager");
                        throw null;
                    }
                    // Starts the in-app review dialog and attaches the listeners to its task
                    task = manager.launchReviewFlow(feedbackActivity, reviewInfo);
                    // All three listeners run on the main thread executor, so they can touch the
                    // activity's views.
                    TaskListener completeListener = new TaskListener(7);
                    task.getClass();
                    Executor mainExecutor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
                    task.addOnCompleteListener(mainExecutor, completeListener);
                    // The shared logger is adapted through ListenerAdapter to serve as a success
                    // listener.
                    ReviewSuccessLogger successLogger = ReviewSuccessLogger.INSTANCE;
                    ListenerAdapter successAdapter = new ListenerAdapter(successLogger, 1);
                    task.addOnSuccessListener(mainExecutor, successAdapter);
                    ReviewFlowListener flowListener = new ReviewFlowListener(feedbackActivity);
                    task.addOnSuccessListener(mainExecutor, flowListener);
                }
                // task is still null here only when reviewInfo was missing.
                if (task == null) {
                    feedbackActivity.finish();
                }
            } else {
                // photo is not selected, so the screen closes without asking for a review.
                feedbackActivity.finish();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FeedbackReviewCollector) (Object) create(((Boolean) obj).booleanValue(), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

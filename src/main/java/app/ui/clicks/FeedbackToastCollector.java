/*
 * Shows a short toast on the feedback screen each time loadingFlow emits true, and ignores false.
 * create copies the emitted Boolean into a new instance, and invoke runs the body straight through
 * without suspending.
 */
package app.ui.clicks;

import android.widget.Toast;

import de.mimetro.active.gui.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "de.mimetro.active.gui.feedback.FeedbackActivity$setupBindings$1$3", f = "FeedbackActivity.kt", l = {}, m = "invokeSuspend")
public final class FeedbackToastCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean visible;
    public final FeedbackActivity activity;

    public FeedbackToastCollector(FeedbackActivity feedbackActivity, Continuation<? super FeedbackToastCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = feedbackActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FeedbackToastCollector feedbackToastCollector = new FeedbackToastCollector(this.activity, (Continuation) continuation);
        feedbackToastCollector.visible = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) feedbackToastCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Only true produces a toast, so each repeated true value shows another one.
        if (this.visible) {
            FeedbackActivity.Companion companion = FeedbackActivity.Companion;
            FeedbackActivity feedbackActivity = this.activity;
            // Uses the activity as context and one of its string resources as the text. A duration
            // of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(feedbackActivity, feedbackActivity.getString(2131886405), 0).show();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the value before passing it to create, so a null emission throws a
        // NullPointerException.
        return ((FeedbackToastCollector) (Object) create(((Boolean) obj).booleanValue(), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

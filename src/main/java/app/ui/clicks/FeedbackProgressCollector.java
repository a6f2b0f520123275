/*
 * Applies one Boolean from a feedback flow to the feedback screen. While the value is true, the
 * progress bar shows and the avatar, photo, text input and title links are disabled; false
 * reverses all of it. create copies the emitted value into a fresh instance, and invoke runs the
 * body at once, since it never suspends. FeedbackSetupCoroutine registers it on the view model's
 * positiveFlow.
 */
package app.ui.clicks;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import ui.binding.ProfileFormBinding;

import de.mimetro.active.gui.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "de.mimetro.active.gui.feedback.FeedbackActivity$setupBindings$1$1", f = "FeedbackActivity.kt", l = {}, m = "invokeSuspend")
public final class FeedbackProgressCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // The emitted value for this run, set by create before invokeSuspend reads it.
    public boolean visible;
    public final FeedbackActivity activity;

    public FeedbackProgressCollector(FeedbackActivity feedbackActivity, Continuation<? super FeedbackProgressCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = feedbackActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FeedbackProgressCollector feedbackProgressCollector = new FeedbackProgressCollector(this.activity, (Continuation) continuation);
        feedbackProgressCollector.visible = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) feedbackProgressCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. invoke always passes Unit, so on
        // that path it returns normally.
        kotlin.ResultKt.throwOnFailure(obj);
        boolean visible = this.visible;
        FeedbackActivity feedbackActivity = this.activity;
        // binding is read again before each view change, and each read throws Kotlin's
        // uninitialized-property exception if the activity never assigned it.
        ProfileFormBinding profileFormBinding = feedbackActivity.binding;
        if (profileFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) profileFormBinding.feedbackProgress).setVisibility(visible ? 0 : 8);
        ProfileFormBinding profileFormBinding2 = feedbackActivity.binding;
        if (profileFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) profileFormBinding2.avatar).setEnabled(!visible);
        ProfileFormBinding profileFormBinding3 = feedbackActivity.binding;
        if (profileFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) profileFormBinding3.photo).setEnabled(!visible);
        ProfileFormBinding profileFormBinding4 = feedbackActivity.binding;
        if (profileFormBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputLayout) profileFormBinding4.inputLayout).setEnabled(!visible);
        // Writes !visible to messageFlowState, so the value is false during progress whatever kind
        // 0 of ClickHandler2 computed. When progress ends it becomes true rather than being
        // recomputed from isSelectionMade().
        feedbackActivity.getViewModel().messageFlowState.setValue(!visible);
        ProfileFormBinding profileFormBinding5 = feedbackActivity.binding;
        if (profileFormBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) profileFormBinding5.title).setLinksClickable(!visible);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Boolean. Any other type throws a ClassCastException before
        // a new instance is created.
        return ((FeedbackProgressCollector) (Object) create(((Boolean) obj).booleanValue(), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

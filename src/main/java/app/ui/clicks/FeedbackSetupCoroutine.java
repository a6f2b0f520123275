/*
 * Starts the feedback screen's three flow collectors in a given coroutine scope. positiveFlow
 * drives FeedbackProgressCollector, sentFlow drives FeedbackReviewCollector and loadingFlow drives
 * FeedbackToastCollector. Each launchIn starts an independent job and returns at once, so
 * invokeSuspend finishes right away while collection goes on until the scope is cancelled.
 */
package app.ui.clicks;

import de.mimetro.active.gui.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "de.mimetro.active.gui.feedback.FeedbackActivity$setupBindings$1", f = "FeedbackActivity.kt", l = {}, m = "invokeSuspend")
public final class FeedbackSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The CoroutineScope handed to invoke, stored by create and used as the parent of all three
    // collection jobs.
    public Object scope;
    public final FeedbackActivity activity;

    public FeedbackSetupCoroutine(FeedbackActivity feedbackActivity, Continuation<? super FeedbackSetupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = feedbackActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        FeedbackSetupCoroutine feedbackSetupCoroutine = new FeedbackSetupCoroutine(this.activity, (Continuation) continuation);
        feedbackSetupCoroutine.scope = value;
        return (Continuation<Unit>) (Continuation) feedbackSetupCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        FeedbackActivity.Companion companion = FeedbackActivity.Companion;
        FeedbackActivity feedbackActivity = this.activity;
        // The collectors are built with a null continuation. onEach calls invoke on them for each
        // value, and invoke creates a fresh instance every time.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(feedbackActivity.getViewModel().positiveFlow, new FeedbackProgressCollector(feedbackActivity, null)), coroutineScope);
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(feedbackActivity.getViewModel().sentFlow, new FeedbackReviewCollector(feedbackActivity, null)), coroutineScope);
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(feedbackActivity.getViewModel().loadingFlow, new FeedbackToastCollector(feedbackActivity, null)), coroutineScope);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws before anything is
        // launched.
        return ((FeedbackSetupCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Handles each save outcome the activity receives from the view model's draftState. The loading
 * layer is shown only while the outcome is Result.Empty. Outcomes whose done flag is already set
 * trigger nothing else. A Success calls onSaveSuccess. A Failure is marked done, then treated as a
 * success if its error is an ImageUploadException, or otherwise logged and reported in a snackbar.
 */
package app.beacon.flow;

import android.view.View;
import android.widget.LinearLayout;

import app.viewmodel2.Result;

import app.ui.callbacks.BeaconDetailsViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import menuitems.SnackbarHelper;

import kotlin.Unit;

import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconFlowActivity;

@DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconFlowActivity$observeViewModel$1$1", f = "CoupleBeaconFlowActivity.kt", l = {}, m = "invokeSuspend")
public final class UpsertStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final CoupleBeaconFlowActivity activity;

    public UpsertStateCollector(CoupleBeaconFlowActivity coupleBeaconFlowActivity, Continuation<? super UpsertStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = coupleBeaconFlowActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        UpsertStateCollector upsertStateCollector = new UpsertStateCollector(this.activity, (Continuation) continuation);
        upsertStateCollector.scope = obj;
        return (Continuation<Unit>) (Continuation) upsertStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // create stored the emitted Result in scope, so this is the current outcome.
        Result it = (Result) this.scope;
        CoupleBeaconFlowActivity.Companion companion2 = CoupleBeaconFlowActivity.Companion;
        CoupleBeaconFlowActivity coupleBeaconFlowActivity = activity;
        View loadingLayer = coupleBeaconFlowActivity.getBinding().loadingLayer;
        Intrinsics.checkNotNullExpressionValue(loadingLayer, "loadingLayer");
        // 0 is View.VISIBLE and 8 is View.GONE.
        loadingLayer.setVisibility(it instanceof Result.Empty ? 0 : 8);
        // A StateFlow delivers its latest value again to each new collector; the done flag set on
        // failures keeps the same failure from being handled twice.
        if (!it.done) {
            if (it instanceof Result.Success) {
                coupleBeaconFlowActivity.onSaveSuccess();
            } else if (it instanceof Result.Failure) {
                Result.Failure failure = (Result.Failure) it;
                failure.done = true;
                Throwable error = failure.error;
                // The beacon was saved but the image upload failed: this is logged and still
                // treated as a successful save.
                if (error instanceof BeaconDetailsViewModel.ImageUploadException) {
                    timber.log.Timber.Forest tree = timber.log.Timber.Forest;
                    failure.done = true;
                    tree.e(error, "Upserting Successfully but Image Upload Error");
                    coupleBeaconFlowActivity.onSaveSuccess();
                    return Unit.INSTANCE;
                }
                timber.log.Timber.Forest tree = timber.log.Timber.Forest;
                failure.done = true;
                // Any other error is logged and then reported in a snackbar on the activity's root
                // view.
                tree.e(error, "Upserting Error");
                SnackbarHelper.Companion companion = SnackbarHelper.Companion;
                LinearLayout root = coupleBeaconFlowActivity.getBinding().root;
                Intrinsics.checkNotNullExpressionValue(root, "root");
                SnackbarHelper.Companion.show(companion, root, 2131887288);
            }

            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Called by onEach for each value: it builds an instance holding the value and runs the
        // body.
        return ((UpsertStateCollector) (Object) create((Result) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Handles one-off events from the view model's assignment input flow. A Clear event finishes the
 * hosting activity, a Message event shows a fixed string resource in a Material snackbar over the
 * fragment's root view, and other events are ignored. The snackbar's text view is adjusted before
 * showing; if it cannot be found, the SnackbarHelper fallback is used instead.
 */
package app.resourceselection.overview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.resources.ResourceSelectionViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import menuitems.SnackbarHelper;

import ui.binding.OverviewBinding;

import kotlin.ResultKt;

import kotlin.Unit;

@DebugMetadata(c = "de.mimetro.active.gui.resource_selection.overview.ResourceSelectionOverviewFragment$setUpViewModel$1$3", f = "ResourceSelectionOverviewFragment.kt", l = {}, m = "invokeSuspend")
public final class SnackbarEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SupplyOverviewFragment fragment;

    public SnackbarEventCollector(SupplyOverviewFragment supplyOverviewFragment, Continuation<? super SnackbarEventCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = supplyOverviewFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SnackbarEventCollector snackbarEventCollector = new SnackbarEventCollector(this.fragment, (Continuation) completion);
        snackbarEventCollector.value = value;
        return (Continuation<Unit>) (Continuation) snackbarEventCollector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SnackbarEventCollector) (Object) create((ResourceSelectionViewModel.Event) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ResourceSelectionViewModel.Event event = (ResourceSelectionViewModel.Event) this.value;
        // Only the event's class is checked. No field of a Message event is read, so every message
        // shows the same text.
        boolean isClear = event instanceof ResourceSelectionViewModel.Event.Clear;
        SupplyOverviewFragment supplyOverviewFragment = this.fragment;
        if (isClear) {
            Activity activity = supplyOverviewFragment.getActivity();
            // A fragment that is no longer attached has no activity, and the Clear event then has
            // no effect.
            if (activity != null) {
                activity.finish();
            }
        } else if ((event instanceof ResourceSelectionViewModel.Event.Message) && supplyOverviewFragment.getActivity() != null) {
            SnackbarHelper.Companion companion = SnackbarHelper.Companion;
            OverviewBinding overviewBinding = supplyOverviewFragment.binding;
            if (overviewBinding != null) {
                FrameLayout frameLayout = overviewBinding.root;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "root");
                companion.getClass();
                // A duration of 0 is Snackbar.LENGTH_LONG.
                Snackbar snackbar = Snackbar.make(frameLayout, 2131887412, 0);
                ViewGroup snackbarLayout = (ViewGroup) snackbar.getView();
                // Looks up the Material library's own text view id inside the snackbar layout. The
                // instanceof check turns a missing or non-TextView result into null.
                View findViewById = snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
                TextView textView = findViewById instanceof TextView ? (TextView) findViewById : null;
                if (textView == null) {
                    Timber.Forest.w("material snackbar_text id changed, use normal snackbar fallback");
                    // The fallback gets the same root view and string resource, so the message
                    // still appears.
                    SnackbarHelper.Companion.showFallback(companion, frameLayout, 2131887412);
                } else {
                    // Allow longer messages and a white action text
                    textView.setMaxLines(3);
                    ((SnackbarContentLayout) snackbarLayout.getChildAt(0)).getActionView().setTextColor(-1);
                    snackbar.show();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Snackbar callback that moves the fragment's bottom margin around a FeedbackSnackbar. b reads the
 * View held in the snackbar's c field and applies that view's height plus 8 as the margin, with
 * true; for example, a height of 120 gives 128. a resets the margin to 0, with false, only when
 * the tracking details container is not visible, so a visible panel keeps its margin.
 */
package app.map;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.progress.FeedbackSnackbar;
import kotlin.jvm.internal.Intrinsics;
import ui.FragmentBeaconMapBinding;

public final class TrackingSnackbarCallback extends BaseTransientBottomBar.f_2 {
    public final MainMapFragment this$0;

    public TrackingSnackbarCallback(MainMapFragment mainMapFragment) {
        super();
        this.this$0 = mainMapFragment;
    }

    @Override
    public final void b(Object obj) {
        BaseTransientBottomBar baseTransientBottomBar = (FeedbackSnackbar) obj;
        // A null snackbar or a null view leaves the margin unchanged.
        if (baseTransientBottomBar != null) {
            View view = baseTransientBottomBar.c;
            if (view != null) {
                int height = view.getHeight() + 8;
                MainMapFragment.Companion companion = MainMapFragment.Companion;
                this.this$0.applyBottomMargin(height, true);
            }
        }
    }

    @Override
    public final void a(Object obj) {
        FeedbackSnackbar feedbackSnackbar = (FeedbackSnackbar) obj;
        FragmentBeaconMapBinding fragmentBeaconMapBinding = this.this$0.binding;
        if (fragmentBeaconMapBinding != null) {
            View frameLayout = (FrameLayout) fragmentBeaconMapBinding.trackingDetailsContainer;
            Intrinsics.e(frameLayout, "trackingDetailsContainer");
            boolean z = true;
            if (frameLayout.getVisibility() != 0) {
                z = false;
            }
            if (!z) {
                this.this$0.applyBottomMargin(0, false);
                return;
            }
            return;
        }
        // A null binding ends in a thrown null, which Java raises as a NullPointerException.
        Intrinsics.l("binding");
        throw null;
    }
}

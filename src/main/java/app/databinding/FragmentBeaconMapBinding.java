// Binding of the map screen's layout (fragment_map).
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.android.gms.internal.firebase_auth_api.ie_2;

import ui.binding.TrackingDetailsBinding;

/**
 * The views of the map screen. bottomSheetIndicator and trackingGuideline exist only in some
 * layout variants (phone or tablet) and are null in the others. BeaconMapFragment looks the views
 * up and builds this holder.
 */
public final class FragmentBeaconMapBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final View bottomSheetIndicator;
    public final FrameLayout contentFrame;
    public final CoordinatorLayout rootLayout;
    public final ie_2 mapButtons;
    public final Guideline trackingGuideline;
    public final FragmentContainerView mapFragment;
    public final TrackingDetailsBinding trackingDetails;
    public final FrameLayout trackingDetailsContainer;

    public FragmentBeaconMapBinding(final CoordinatorLayout rootView, final View bottomSheetIndicator, final FrameLayout contentFrame, final CoordinatorLayout rootLayout, final ie_2 mapButtons, final Guideline trackingGuideline, final FragmentContainerView mapFragment, final TrackingDetailsBinding trackingDetails, final FrameLayout trackingDetailsContainer) {
        this.rootView = rootView;
        this.bottomSheetIndicator = bottomSheetIndicator;
        this.contentFrame = contentFrame;
        this.rootLayout = rootLayout;
        this.mapButtons = mapButtons;
        this.trackingGuideline = trackingGuideline;
        this.mapFragment = mapFragment;
        this.trackingDetails = trackingDetails;
        this.trackingDetailsContainer = trackingDetailsContainer;
    }

    /** The extended button that starts and stops tracking (the button bar's x). */
    public ExtendedFloatingActionButton getStartStopFab() {
        return (ExtendedFloatingActionButton) mapButtons.x;
    }

    /** The button that switches how the camera follows the location (the button bar's v). */
    public FloatingActionButton getTrackingFab() {
        return (FloatingActionButton) mapButtons.v;
    }

    /** The button whose icon and action depend on the user's profile (the button bar's w). */
    public FloatingActionButton getFab() {
        return (FloatingActionButton) mapButtons.w;
    }

    /** The bottom sheet that holds the tracking details. */
    public FrameLayout getBottomSheet() {
        return trackingDetailsContainer;
    }

    /** The warning shown while no beacon is tracked, with the motion layout of the sheet's header. */
    public TrackingWarning getBeaconTrackingWarning() {
        return new TrackingWarning(trackingDetails.beaconTrackingWarning, trackingDetails.motionLayout);
    }

    /** The sheet's drag handle, which fades out as the sheet opens; null in layouts without it. */
    public View getMapOverlay() {
        return bottomSheetIndicator;
    }

    /** The tracking warning (root) and the motion layout (motion) that animates with the sheet. */
    public static final class TrackingWarning {
        public final View root;
        public final MotionLayout motion;

        public TrackingWarning(final View root, final MotionLayout motion) {
            this.root = root;
            this.motion = motion;
        }
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

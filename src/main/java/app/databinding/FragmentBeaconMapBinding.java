// Binding of the map screen's layout (fragment_map).
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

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

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

/*
 * Function on a map position that toggles the fragment's tracking details panel. The LatLng is
 * only checked and not otherwise used. If the tracking details container is visible,
 * updateTrackingLayout gets false; otherwise it gets true. A null fragment binding ends with a
 * thrown null, which Java raises as a NullPointerException.
 */
package app.map;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.FragmentBeaconMapBinding;

public final class ToggleTrackingDetailsAction extends Lambda implements Function1<LatLng, Unit> {
    public final MainMapFragment this$0;

    public ToggleTrackingDetailsAction(MainMapFragment mainMapFragment) {
        super(1);
        this.this$0 = mainMapFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(LatLng latLng) {
        LatLng latLng2 = latLng;
        Intrinsics.f(latLng2, "it");
        MainMapFragment mainMapFragment = this.this$0;
        FragmentBeaconMapBinding fragmentBeaconMapBinding = mainMapFragment.binding;
        if (fragmentBeaconMapBinding != null) {
            View frameLayout = (FrameLayout) fragmentBeaconMapBinding.trackingDetailsContainer;
            Intrinsics.e(frameLayout, "trackingDetailsContainer");
            // Visibility 0 is View.VISIBLE, so INVISIBLE and GONE both count as hidden and lead to
            // true.
            boolean z = frameLayout.getVisibility() == 0;
            mainMapFragment.updateTrackingLayout(!z);
            return Unit.INSTANCE;
        }
        Intrinsics.l("binding");
        throw null;
    }
}

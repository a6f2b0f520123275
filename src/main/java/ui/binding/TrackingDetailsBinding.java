// Binding of the map's tracking details sheet (fragment_map_tracking_details).
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the tracking details sheet that the map screen uses: the warning shown while no
 * beacon is tracked, the expand icon, the beacon list and the motion layout that animates the
 * sheet's header. BeaconMapFragment looks the views up and builds this holder.
 */
public final class TrackingDetailsBinding {
    public final TextView beaconTrackingWarning;
    public final ImageView expandIcon;
    public final RecyclerView beaconList;
    public final MotionLayout motionLayout;

    public TrackingDetailsBinding(final TextView beaconTrackingWarning, final ImageView expandIcon, final RecyclerView beaconList, final MotionLayout motionLayout) {
        this.beaconTrackingWarning = beaconTrackingWarning;
        this.expandIcon = expandIcon;
        this.beaconList = beaconList;
        this.motionLayout = motionLayout;
    }
}

// Binding of the device marker layout (map_marker_beacon_layout).
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.binding.MapMarkerBinding;

/**
 * A device marker: the circle behind the icons, the battery and level icons and the text under
 * them. GpsTrackManager looks the views up and hands this binding to MarkerRenderer, which sees
 * the circle as the marker background, the battery and level icons as its two icons and the text
 * as the name label.
 */
public final class MapMarkerBeaconLayoutBinding extends MapMarkerBinding {
    public final LinearLayout root;
    public final View beaconCircleVectorImage;
    public final ImageView beaconMarkerBattery;
    public final ImageView beaconMarkerLevel;
    public final TextView beaconMarkerText;

    public MapMarkerBeaconLayoutBinding(final LinearLayout root, final View beaconCircleVectorImage, final ImageView beaconMarkerBattery, final ImageView beaconMarkerLevel, final TextView beaconMarkerText) {
        super(root, beaconCircleVectorImage, beaconMarkerBattery, beaconMarkerLevel, beaconMarkerText);
        this.root = root;
        this.beaconCircleVectorImage = beaconCircleVectorImage;
        this.beaconMarkerBattery = beaconMarkerBattery;
        this.beaconMarkerLevel = beaconMarkerLevel;
        this.beaconMarkerText = beaconMarkerText;
    }
}

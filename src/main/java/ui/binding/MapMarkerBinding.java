// Binding of a device marker view that the map draws into a bitmap.
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The parts of a marker view that MarkerRenderer colours and fills before drawing the root into
 * the marker's bitmap: a tinted background, the profile icon, a second tinted icon and the name
 * label.
 */
public class MapMarkerBinding {
    public final View rootView;
    public final View mapMarkerBackground;
    public final ImageView mapMarkerIcon;
    public final ImageView mapMarkerIcon2;
    public final TextView mapMarkerName;

    public MapMarkerBinding(final View rootView, final View mapMarkerBackground, final ImageView mapMarkerIcon, final ImageView mapMarkerIcon2, final TextView mapMarkerName) {
        this.rootView = rootView;
        this.mapMarkerBackground = mapMarkerBackground;
        this.mapMarkerIcon = mapMarkerIcon;
        this.mapMarkerIcon2 = mapMarkerIcon2;
        this.mapMarkerName = mapMarkerName;
    }
}

/*
 * Renders a device's map marker icon from a marker layout binding: it fills in the views, draws
 * them into a bitmap and caches the resulting BitmapDescriptor under a key built from the device
 * state and profile type. The constructor first renders the SELECTED and ONLINE looks for the
 * device's profile type, then picks the icon for the current state from the cache. Later state
 * changes go through updateSelection, which only reads the cache. An icon therefore appears only
 * for a state and profile type that updateMarker has already rendered.
 */
package app.map.gps;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.beacon3.Device;
import app.beacon3.DeviceKind;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import kotlin.NoWhenBranchMatchedException;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.MapMarkerBinding;

import kotlin.collections.MapsKt;
import timber.log.Timber;

import com.google.android.gms.maps.model.Marker;

public final class MarkerRenderer {
    /**
     * Each updateMarker call rewrites and redraws these views, so every render overwrites the text
     * and tints of the previous one.
     */
    public final MapMarkerBinding binding;
    public final Marker listener;
    /** The device's marker on the map, the same one the icons are set on (listener). */
    public final Marker marker;
    /**
     * Each updateSelection call sets this, and the constructor reads it to choose which device's
     * looks to render.
     */
    public Device selectedItem;
    /**
     * A color int used as the background tint of the name label in every rendered icon.
     */
    public final int labelColor;
    public final Context context;
    /**
     * Maps a key made of the state's text followed by the profile type's text to a
     * BitmapDescriptor; a repeated key replaces the earlier icon.
     */
    public final LinkedHashMap bitmapCache;

    public MarkerRenderer(MapMarkerBinding binding, Marker listener, Device device, int i, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = binding;
        this.listener = listener;
        this.marker = listener;
        this.selectedItem = device;
        this.labelColor = i;
        this.context = context;
        this.bitmapCache = new LinkedHashMap(MapsKt.emptyMap());
        // Both looks are rendered before the first lookup, because updateSelection reads only from
        // this cache.
        updateMarker(Device.withState(this.selectedItem, Device.State.SELECTED));
        updateMarker(Device.withState(this.selectedItem, Device.State.ONLINE));
        updateSelection(this, this.selectedItem);
    }

    /** Redraws this marker for the given device and its state. */
    public final void updateSelection(Device device) {
        // Delegates to the static form, which sets an icon from the cache and renders nothing.
        updateSelection(this, device);
    }

    public static void updateSelection(MarkerRenderer markerRenderer, Device device) {
        Marker listener = markerRenderer.listener;
        markerRenderer.selectedItem = device;
        try {
            LinkedHashMap bitmapCache = markerRenderer.bitmapCache;
            StringBuilder sb = new StringBuilder();
            Device.State state = device.state;
            sb.append(state);
            sb.append(device.profileType);
            // The key is built the same way as the put at the end of updateMarker; if the two
            // drift apart, the lookup returns null.
            BitmapDescriptor icon = (BitmapDescriptor) bitmapCache.get(sb.toString());
            if (listener != null) {
                listener.setIcon(icon);
            }
        } catch (IllegalArgumentException e) {
            Timber.Forest.e(e.getLocalizedMessage() + " ");
        }
    }

    public final void updateMarker(Device device) {
        int i;
        MapMarkerBinding binding = this.binding;
        ImageView imageView = binding.mapMarkerIcon;
        DeviceKind.ProfileType profileType = device.profileType;
        // Ordinals 0 to 3 each map to their own drawable resource. Any other ordinal throws
        // NoWhenBranchMatchedException before any view is changed.
        int ordinal = profileType.ordinal();
        if (ordinal == 0) {
            i = 2131230936;
        } else if (ordinal == 1) {
            i = 2131230938;
        } else if (ordinal == 2) {
            i = 2131230937;
        } else {
            if (ordinal != 3) {
                throw new NoWhenBranchMatchedException();
            }
            i = 2131230934;
        }
        imageView.setImageResource(i);
        String str = device.name;
        if (str == null) {
            str = "";
        }
        binding.mapMarkerName.setText(str);
        // SELECTED devices get one set of icon and background tints, and every other state shares
        // the other set.
        boolean z = device.state == Device.State.SELECTED;
        ImageView imageView2 = binding.mapMarkerIcon2;
        ImageView imageView3 = binding.mapMarkerIcon;
        View view = binding.mapMarkerBackground;
        Context context = this.context;
        if (z) {
            imageView3.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099957)));
            imageView2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099803)));
            view.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099804));
        } else {
            imageView3.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099802)));
            imageView2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099802)));
            view.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099717));
        }
        TextView textView = binding.mapMarkerName;
        textView.setBackgroundTintList(ColorStateList.valueOf(this.labelColor));
        View rootView = binding.rootView;
        // Both specs have mode UNSPECIFIED and size 0, so the layout is measured at its natural
        // size. A zero measured width or height makes createBitmap throw IllegalArgumentException.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        rootView.layout(0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
        Bitmap createBitmap = Bitmap.createBitmap(rootView.getMeasuredWidth(), rootView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        rootView.draw(new Canvas(createBitmap));
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(createBitmap);
        this.bitmapCache.put("" + device.state + profileType, icon);
    }
}

// The binding of a device row of the map filter list (map_filter_device_item), under the name R8 gave it.
package com.google.android.gms.internal.firebase_auth_api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.mimetro.active.R;

/**
 * A device row of the map filter: t is its ConstraintLayout root, u the checkbox of whether the
 * device is shown, v the device's icon and y its name. DeviceAdapter inflates it with a.
 */
public final class fb_2 implements ViewBinding {
    public final View t;
    public final View u;
    public final View v;
    public final View y;

    public fb_2(final View root, final View checkbox, final View icon, final View name) {
        this.t = root;
        this.u = checkbox;
        this.v = icon;
        this.y = name;
    }

    /** Inflates a row into parent without attaching it; a missing view throws naming its id. */
    public static fb_2 a(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.map_filter_device_item, parent, false);
        int missingId = R.id.map_filter_device_checkbox;
        View checkbox = ViewBindings.findChildViewById(view, missingId);
        if (checkbox != null) {
            missingId = R.id.map_filter_device_icon;
            View icon = ViewBindings.findChildViewById(view, missingId);
            if (icon != null) {
                missingId = R.id.map_filter_device_name;
                View name = ViewBindings.findChildViewById(view, missingId);
                if (name != null) {
                    return new fb_2(view, checkbox, icon, name);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public View getRoot() {
        return t;
    }
}

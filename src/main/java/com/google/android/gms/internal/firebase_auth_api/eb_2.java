// The binding of the map filter screen (map_filter_fragment), under the name R8 gave it.
package com.google.android.gms.internal.firebase_auth_api;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The map filter screen: t is its LinearLayout root, u the hint shown when there are no devices,
 * v the device list, w the progress bar and x the included toolbar's binding. MapFilterFragment
 * builds it from the views it found.
 */
public final class eb_2 implements ViewBinding {
    public final View t;
    public final View u;
    public final View v;
    public final View w;
    public final ViewBinding x;

    public eb_2(final View root, final View emptyHint, final View list, final View loading, final ViewBinding toolbarBinding) {
        this.t = root;
        this.u = emptyHint;
        this.v = list;
        this.w = loading;
        this.x = toolbarBinding;
    }

    @Override
    public View getRoot() {
        return t;
    }
}

// The binding of the map's button bar (fragment_map_buttons), under the name R8 gave it.
package com.google.android.gms.internal.firebase_auth_api;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The button bar over the map: t is its ConstraintLayout root, u, v and w its three floating
 * action buttons and x the extended one. The map screen builds it from the views it found.
 */
public final class ie_2 implements ViewBinding {
    public final View t;
    public final View u;
    public final View v;
    public final View w;
    public final View x;

    public ie_2(final View root, final View firstButton, final View secondButton, final View thirdButton, final View extendedButton) {
        this.t = root;
        this.u = firstButton;
        this.v = secondButton;
        this.w = thirdButton;
        this.x = extendedButton;
    }

    @Override
    public View getRoot() {
        return t;
    }
}

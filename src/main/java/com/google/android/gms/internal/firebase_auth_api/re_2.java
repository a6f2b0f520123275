// The binding of the beacon list screen (fragment_beacon_list), under the name R8 gave it.
package com.google.android.gms.internal.firebase_auth_api;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The beacon list screen: t is its ConstraintLayout root, u the add button, v the tablet details
 * pane (may be null), w the phone details container, x the guideline (may be null) and y the
 * included toolbar's binding. BeaconListFragment builds it from the views it found.
 */
public final class re_2 implements ViewBinding {
    public final View t;
    public final View u;
    public final View v;
    public final View w;
    public final View x;
    public final ViewBinding y;

    public re_2(final View root, final View addButton, final View detailsPane, final View detailsContainer, final View guideline, final ViewBinding toolbarBinding) {
        this.t = root;
        this.u = addButton;
        this.v = detailsPane;
        this.w = detailsContainer;
        this.x = guideline;
        this.y = toolbarBinding;
    }

    @Override
    public View getRoot() {
        return t;
    }
}

// Binding of layout/fragment_setting_menu (SettingsMenuFragment) under the name R8 gave it: the menu items and the toolbar.
package com.google.android.material.datepicker;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.firebase_auth_api.o1_2;

import de.mimetro.active.gui.view.SettingMenuItem;

/**
 * SettingsMenuFragment looks the views up itself and builds this binding from them. The root
 * LinearLayout is passed twice: as the root (a) and as the item container (f) whose children get
 * the click listener. h is the included toolbar.
 */
public final class c_2 implements ViewBinding {
    public final LinearLayout a;
    public final SettingMenuItem b;
    public final SettingMenuItem c;
    public final SettingMenuItem d;
    public final SettingMenuItem e;
    public final LinearLayout f;
    public final SettingMenuItem g;
    public final o1_2 h;

    public c_2(final LinearLayout root, final SettingMenuItem applicationInfo, final SettingMenuItem feedback, final SettingMenuItem info, final SettingMenuItem notifications, final LinearLayout items, final SettingMenuItem welcomeTour, final o1_2 toolbar) {
        this.a = root;
        this.b = applicationInfo;
        this.c = feedback;
        this.d = info;
        this.e = notifications;
        this.f = items;
        this.g = welcomeTour;
        this.h = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return a;
    }
}

package com.google.android.gms.internal.firebase_auth_api;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of an included toolbar, under the name R8 gave it: the Toolbar is both the root (t)
 * and the view that the screens read (u). The screens build it with o1_2(toolbar, toolbar, 0) or
 * o1_2.a(toolbarView).
 */
public final class o1_2 implements ViewBinding {
    public final View t;
    public final View u;

    // the trailing int only tells this constructor apart; it is not stored
    public o1_2(final View root, final View toolbar, final int variant) {
        this.t = root;
        this.u = toolbar;
    }

    /** Binds a toolbar view; null throws NullPointerException("rootView"). */
    public static o1_2 a(final View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new o1_2(view, view, 0);
    }

    @Override
    public View getRoot() {
        return t;
    }
}

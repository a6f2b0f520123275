package androidx.navigation;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A binding of three views under the name R8 gave it: the root (u) and two children (v, w).
 * MainActivity builds it from activity_main as (root, bottom navigation, fragment container, 6),
 * SettingsDetailFragment as (root, description, toolbar binding, 7); w may hold another binding,
 * so the children are typed Object.
 */
public final class i_2 implements ViewBinding {
    public final View u;
    public final Object v;
    public final Object w;

    // the trailing int only tells this constructor apart; it is not stored
    public i_2(final View root, final Object v, final Object w, final int variant) {
        this.u = root;
        this.v = v;
        this.w = w;
    }

    @Override
    public View getRoot() {
        return u;
    }
}

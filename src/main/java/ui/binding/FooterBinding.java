/*
 * Holds a container LinearLayout, an extended floating action button and an o1_2 value exactly as
 * passed; it does no lookup, and getRoot returns the container.
 */
package ui.binding;

import android.widget.LinearLayout;

import com.google.android.gms.internal.firebase_auth_api.o1_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FooterBinding {
    public final LinearLayout container;
    public final ExtendedFloatingActionButton fab;
    public final o1_2 user;

    /**
     * The o1_2 is the second argument and the button the last, unlike the field order.
     */
    public FooterBinding(final LinearLayout container, final o1_2 user, final ExtendedFloatingActionButton fab) {
        this.container = container;
        this.user = user;
        this.fab = fab;
    }

    /** The layout's root view, the container that UpdateTourActivity sets as its content. */
    public LinearLayout getRoot() {
        return container;
    }
}

package ui.binding;

import com.google.android.gms.internal.firebase_auth_api.o1_2;

/**
 * Wraps a single o1_2 value and holds no views.
 */
public final class AuthBinding {
    public final o1_2 user;
    /** The same toolbar binding under the name the beacon details page reads. */
    public final o1_2 toolbarBinding;

    public AuthBinding(final o1_2 user) {
        this.user = user;
        this.toolbarBinding = user;
    }
}

// Binding of an included layout whose root is a LinearLayout, such as the empty state of the coupled-beacons list.
package ui.include;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RootBinding implements ViewBinding {
    public final LinearLayout root;

    public RootBinding(final LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

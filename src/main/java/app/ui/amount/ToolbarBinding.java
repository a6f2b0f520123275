// Binding of the amount screen's toolbar.
package app.ui.amount;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** The toolbar is its own root. */
public final class ToolbarBinding implements ViewBinding {
    public final Toolbar toolbar;

    public ToolbarBinding(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return toolbar;
    }
}

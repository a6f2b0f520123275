// Binding of an included app toolbar, whose root view is the Toolbar itself.
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class AppToolbarBinding implements ViewBinding {
    public final Toolbar toolbar;

    public AppToolbarBinding(final Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public Toolbar getRoot() {
        return toolbar;
    }

    /** The included view must be a Toolbar; null throws NullPointerException("rootView"). */
    public static AppToolbarBinding bind(final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AppToolbarBinding((Toolbar) rootView);
    }
}

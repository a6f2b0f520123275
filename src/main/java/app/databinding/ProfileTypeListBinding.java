// Binding of the profile type list (profile_type_list): a FrameLayout holding the option list.
package app.databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root and its list. The kind tells which of the layouts sharing this shape it binds; the
 * profile type list passes 0.
 */
public final class ProfileTypeListBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final int kind;

    public ProfileTypeListBinding(final FrameLayout root, final RecyclerView recyclerView, final int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

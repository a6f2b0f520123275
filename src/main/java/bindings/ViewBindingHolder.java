// View binding of a small row layout: the root view, the one content view inside it, and which layout (kind) it binds.
package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layouts with a single content view; kind names the layout it was made for.
 * For a layout whose root is the content view itself, root and view are the same view.
 */
public final class ViewBindingHolder implements ViewBinding {
    public final int kind;

    public final View root;

    public final View view;

    public ViewBindingHolder(int kind, View root, View view) {
        this.kind = kind;
        this.root = root;
        this.view = view;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

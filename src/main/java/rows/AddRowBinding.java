// Binding of the "add" row of the map's selection list (add_resource_item).
package rows;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * An add row: an image, a divider and the title, inside a ConstraintLayout that is both the root
 * and the row's container. Fields are typed View; the adapter casts them to the layout's types.
 */
public final class AddRowBinding implements ViewBinding {
    public final View root;
    public final View image;
    public final View divider;
    public final View container;
    public final View title;

    // the trailing int only tells this constructor apart; it is not stored
    public AddRowBinding(final View root, final View image, final View divider, final View container, final View title, final int variant) {
        this.root = root;
        this.image = image;
        this.divider = divider;
        this.container = container;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

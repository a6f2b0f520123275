// Binding of one row of the field list (fieldsearch_item).
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A field row: its title, an info line, the area and the image of the field's shape.
 * FieldListAdapter looks the views up and builds this holder.
 */
public final class FieldItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView areaView;
    public final ImageView shapeView;
    public final TextView infoView;
    public final TextView titleView;

    // the trailing int only tells this constructor apart; it is not stored
    public FieldItemBinding(final ConstraintLayout root, final TextView areaView, final ImageView shapeView, final TextView infoView, final TextView titleView, final int variant) {
        this.root = root;
        this.areaView = areaView;
        this.shapeView = shapeView;
        this.infoView = infoView;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

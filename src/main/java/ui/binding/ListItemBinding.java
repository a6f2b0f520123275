/*
 * Binds a list row layout. bind looks up seven required ids among the row's children in a fixed
 * order and throws a NullPointerException naming the first one absent; inflate creates the row
 * unattached and hands it to bind. bind passes the row itself as both root and container, and
 * three fields are second names for views already held.
 */
package ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yalantis.ucrop.R;

public final class ListItemBinding {
    public final ConstraintLayout container;
    public final ImageView icon;
    public final ImageView image;
    public final TextView primaryText;
    public final ConstraintLayout root;
    public final TextView secondaryText;
    public final TextView title;
    public final ImageView thumbnail;
    /** primaryText, secondaryText and thumbnail under the names the adapters read. */
    public final TextView subtitle;
    public final TextView subtitle2;
    public final ImageView couplingIcon;

    public ListItemBinding(final ConstraintLayout root, final ConstraintLayout layout, final ImageView thumbnail, final ImageView icon, final ImageView image, final TextView primaryText, final TextView secondaryText, final TextView title) {
        this.root = root;
        this.container = layout;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.image = image;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.title = title;
        this.subtitle = primaryText;
        this.subtitle2 = secondaryText;
        this.couplingIcon = thumbnail;
    }

    /**
     * Casts view to ConstraintLayout first, so a row of any other type fails with
     * ClassCastException before any lookup.
     */
    public static ListItemBinding bind(final View view) {
        final ConstraintLayout constraintLayout = (ConstraintLayout)view;
        int viewId = 2131296442;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, viewId);
        if (imageView != null) {
            viewId = R.id.icon;
            final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, viewId);
            if (imageView2 != null) {
                viewId = R.id.image;
                final ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, viewId);
                if (imageView3 != null) {
                    viewId = 2131296600;
                    // The view under this fourth id must exist but is not kept; only its presence
                    // is checked.
                    if (ViewBindings.findChildViewById(view, viewId) != null) {
                        viewId = 2131296941;
                        final TextView textView = (TextView)ViewBindings.findChildViewById(view, viewId);
                        if (textView != null) {
                            viewId = 2131296942;
                            final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, viewId);
                            if (textView2 != null) {
                                viewId = R.id.title;
                                final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, viewId);
                                if (textView3 != null) {
                                    // Passes the row twice, as root and as container, so the two
                                    // fields are one object. thumbnail comes from the first lookup
                                    // and is also couplingIcon.
                                    return new ListItemBinding(constraintLayout, constraintLayout, imageView, imageView2, imageView3, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId holds the id of the lookup that returned null, for example the fourth id when
        // only the presence check failed.
        final String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ListItemBinding inflate(final LayoutInflater inflater, final ViewGroup viewGroup) {
        // attachToRoot false keeps the row out of viewGroup, so the caller must attach it; bind
        // then checks it as it would any other view.
        return bind(inflater.inflate(2131493090, viewGroup, false));
    }
}

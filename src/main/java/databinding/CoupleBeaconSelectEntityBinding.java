// Binding of layout/couple_beacon_select_entity (CoupleBeaconSelectEntityFragment): the entity list, its sticky header, the content area and the confirm button.
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.mimetro.active.R;
import de.mimetro.active.gui.view.EntityStickyHeaderView;

/**
 * content holds the list and the sticky header; the fragment's entity observer reads it. The
 * button stays invisible until a beacon is active.
 */
public final class CoupleBeaconSelectEntityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final FrameLayout content;
    public final RecyclerView entityList;
    public final EntityStickyHeaderView stickyHeader;

    public CoupleBeaconSelectEntityBinding(final ConstraintLayout root, final MaterialButton button, final FrameLayout content, final RecyclerView entityList, final EntityStickyHeaderView stickyHeader) {
        this.root = root;
        this.button = button;
        this.content = content;
        this.entityList = entityList;
        this.stickyHeader = stickyHeader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Requires every bound view; the first one missing throws NullPointerException naming its
     * resource. The root must be a ConstraintLayout.
     */
    public static CoupleBeaconSelectEntityBinding bind(final View root) {
        int id = R.id.button;
        final MaterialButton button = ViewBindings.findChildViewById(root, id);
        if (button != null) {
            id = R.id.content;
            final FrameLayout content = ViewBindings.findChildViewById(root, id);
            if (content != null) {
                id = R.id.entityList;
                final RecyclerView entityList = ViewBindings.findChildViewById(root, id);
                if (entityList != null) {
                    id = R.id.stickyHeader;
                    final EntityStickyHeaderView stickyHeader = ViewBindings.findChildViewById(root, id);
                    if (stickyHeader != null) {
                        return new CoupleBeaconSelectEntityBinding((ConstraintLayout) root, button, content, entityList, stickyHeader);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

// Row holder for an entity (person, machine, storage) that a beacon can be coupled to.
package app.beacon.couple;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ui3.ContextUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.binding.ListItemBinding;

/**
 * Holds the row binding, its context and the icon padding; a click on the row hands the bound
 * {@link ListItem.EntityItem} to {@link #onItemClick}.
 */
public final class EntityViewHolder extends RecyclerView.ViewHolder {

    /** The view type EntityAdapter gives entity rows. */
    public static final int VIEW_TYPE = 1;

    public final ListItemBinding binding;
    public final Function1<ListItem.EntityItem, Unit> onItemClick;
    public final Context context;
    /** Icon padding in pixels (10 dp). */
    public final int iconSize;

    public EntityViewHolder(ListItemBinding binding, Function1<ListItem.EntityItem, Unit> onItemClick) {
        super(binding.root);
        this.binding = binding;
        this.onItemClick = onItemClick;
        this.context = binding.root.getContext();
        this.iconSize = ContextUtilsKt.dpToPx(this.context, 10.0f);
    }
}

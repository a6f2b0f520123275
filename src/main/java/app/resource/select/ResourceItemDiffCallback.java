package app.resource.select;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Row identity is judged from the id field alone; changed contents are judged from the two whole
 * items.
 */
public final class ResourceItemDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        ListItem oldItem = (ListItem) obj;
        ListItem newItem = (ListItem) obj2;
        return kotlin.jvm.internal.Intrinsics.areEqual(newItem, oldItem);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        ListItem oldItem = (ListItem) obj;
        ListItem newItem = (ListItem) obj2;
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.id, newItem.id);
    }
}

// Tells EntityAdapter which rows of the coupling wizard's list stayed the same.
package app.beacon.couple;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Entity rows are the same row when their ids match, headers when their titles match; a row's
 * content is unchanged when the two items are equal.
 */
public final class EntityDiffCallback extends DiffUtil.ItemCallback<ListItem> {
    @Override
    public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
        if (oldItem instanceof ListItem.EntityItem && newItem instanceof ListItem.EntityItem) {
            return ((ListItem.EntityItem) oldItem).id.equals(((ListItem.EntityItem) newItem).id);
        }
        if (oldItem instanceof ListItem.HeaderItem && newItem instanceof ListItem.HeaderItem) {
            return ((ListItem.HeaderItem) oldItem).titleRes == ((ListItem.HeaderItem) newItem).titleRes;
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
        return oldItem.equals(newItem);
    }
}

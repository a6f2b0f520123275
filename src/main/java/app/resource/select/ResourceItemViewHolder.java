package app.resource.select;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ListItemBinding;

/**
 * Holds one row's binding and the click callback the adapter supplies when the row is created.
 */
public final class ResourceItemViewHolder extends RecyclerView.ViewHolder {

    public final ListItemBinding binding;
    public final kotlin.jvm.functions.Function1<ListItem, kotlin.Unit> onItemClick;

    public ResourceItemViewHolder(
            ListItemBinding binding,
            ItemClickForwarder onItemClick
    ) {
        super(binding.root);

        this.binding = binding;
        this.onItemClick = onItemClick;
    }

    public static final int DEFAULT_INDEX = 0;
}

/*
 * Wraps a title row's binding and uses its frame view as the item view.
 */
package app.beacon.ui;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.TitleRowBinding;

public final class ResourceViewHolder extends RecyclerView.ViewHolder {
    public final TitleRowBinding binding;

    public ResourceViewHolder(TitleRowBinding binding) {
        super(binding.frame);
        this.binding = binding;
    }
}

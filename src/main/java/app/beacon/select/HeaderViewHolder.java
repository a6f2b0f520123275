/*
 * Holds the inflated title row binding for a header item, with the binding's frame as the holder's
 * root view.
 */
package app.beacon.select;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.TitleRowBinding;

/**
 * A {@link RecyclerView.ViewHolder} for {@link app.beacon.select.SelectBeaconViewModel.ListItem.Header}
 * items.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {

  public final TitleRowBinding binding;

  public HeaderViewHolder(TitleRowBinding binding) {
    super(binding.frame);
    this.binding = binding;
  }
}

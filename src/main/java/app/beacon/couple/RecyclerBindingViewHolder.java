// Row holder for a section header of the coupling wizard's entity list.
package app.beacon.couple;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.TitleRowBinding;

/**
 * Holds the header row's binding; EntityAdapter sets the title text on bind.
 */
public final class RecyclerBindingViewHolder extends RecyclerView.ViewHolder {
    public final TitleRowBinding binding;

    public RecyclerBindingViewHolder(TitleRowBinding binding) {
        super(binding.frame);
        this.binding = binding;
    }
}

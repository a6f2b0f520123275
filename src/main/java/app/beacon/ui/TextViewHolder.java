package app.beacon.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ViewBindingHolder;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public final ViewBindingHolder binding;

    public TextViewHolder(ViewBindingHolder binding) {
        // binding.view must be a TextView. It becomes the item view and also supplies the context.
        super((TextView) binding.view);
        this.binding = binding;
        this.context = ((TextView) binding.view).getContext();
    }
}

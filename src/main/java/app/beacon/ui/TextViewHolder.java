package app.beacon.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.CryptoHelper;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public final CryptoHelper binding;

    public TextViewHolder(CryptoHelper binding) {
        // binding.data must be a TextView. It becomes the item view and also supplies the context.
        super((TextView) binding.data);
        this.binding = binding;
        this.context = ((TextView) binding.data).getContext();
    }
}

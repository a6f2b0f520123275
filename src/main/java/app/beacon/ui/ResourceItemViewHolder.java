/*
 * Keeps a resource row's binding, its context and a click callback for Entity rows. The
 * constructor works out a padding of 10 dp in pixels once, so binding a row does not repeat the
 * conversion.
 */
package app.beacon.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ui3.ContextUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import ui.binding.ListItemBinding;

public final class ResourceItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final Context context;

    public final int padding;
    public final Function1<ResourceListViewModel.ListItem.Entity, Unit> onClick;
    public final ListItemBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public ResourceItemViewHolder(ListItemBinding binding, Function1<ResourceListViewModel.ListItem.Entity, Unit> onClick) {
        super(binding.root);
        this.binding = binding;
        this.onClick = onClick;
        this.context = binding.root.getContext();
        Context ctx = binding.root.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        // The pixel value depends on screen density; for example, at density 2.0 the 10 dp become
        // 20 px.
        this.padding = ContextUtilsKt.dpToPx(ctx, 10.0f);
    }
}

/*
 * Keeps a beacon row's binding and click callback. It works out once, from the row's context, a
 * padding of 10 dp converted to pixels, which the adapter passes on when it sets the beacon icon.
 */
package app.beacon.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.beacon3.Beacon2;
import app.ui3.ContextUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import ui.binding.ListItemBinding;

public final class BeaconViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;
    public final int padding;
    public final Function1<Beacon2, Unit> onClick;
    public final ListItemBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public BeaconViewHolder(ListItemBinding binding, Function1<Beacon2, Unit> onClick) {
        super(binding.root);
        this.binding = binding;
        this.onClick = onClick;

        Context ctx = binding.root.getContext();

        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        padding = ContextUtilsKt.dpToPx(ctx, 10.0f);
    }
}

/*
 * Shows Beacon2 items in a RecyclerView and uses BeaconDiffCallback to work out row changes.
 * onCreateViewHolder inflates a row and wraps it in a BeaconViewHolder together with a handler
 * that reads onItemClick only when a click happens. Because of that, setting onItemClick after
 * rows exist still takes effect. onBindViewHolder fills each row with the beacon's name, icon,
 * category label, coupling indicator and a tinted status icon.
 */
package app.beacon.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.beacon3.Beacon2;
import app.ui3.ViewUtilsKt;
import app.ui5.SwitchClickListener;
import categories.BeaconCategory;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import ui.binding.ListItemBinding;

public final class BeaconListAdapter extends ListAdapter<Beacon2, RecyclerView.ViewHolder> {

    /**
     * Starts as a shared callback that does nothing; owners replace it to react to clicks.
     */
    public Function1<? super Beacon2, Unit> onItemClick = BeaconClickDefault.INSTANCE;

    public BeaconListAdapter() {
        super(new BeaconDiffCallback());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Beacon2 beacon = getItem(position);
        Intrinsics.checkNotNullExpressionValue(beacon, "getItem(...)");

        // The cast holds because onCreateViewHolder only ever creates BeaconViewHolder instances.
        BeaconViewHolder viewHolder = (BeaconViewHolder) holder;
        ListItemBinding listItemBinding = viewHolder.binding;

        listItemBinding.title.setText(beacon.name);

        ImageView imageView = listItemBinding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "image");

        ViewUtilsKt.setBeaconIcon(imageView, beacon, viewHolder.padding, 2);
        ViewUtilsKt.hideSubtitles(listItemBinding);

        TextView textView = listItemBinding.primaryText;
        Intrinsics.checkNotNullExpressionValue(textView, "subtitle");

        View root = listItemBinding.root;

        // Maps the beacon's category to BeaconCategory by constant name; valueOf throws
        // IllegalArgumentException if no BeaconCategory constant has that name.
        String category = root.getContext().getString(BeaconCategory.valueOf(beacon.category.name()).labelRes);
        Intrinsics.checkNotNullExpressionValue(category, "getString(...)");

        ViewUtilsKt.setTextOrHide(textView, category);

        ImageView icon = listItemBinding.icon;
        // drawable resource
        icon.setImageResource(2131230927);

        View couplingIcon = listItemBinding.thumbnail;
        Intrinsics.checkNotNullExpressionValue(couplingIcon, "couplingIcon");
        // The coupling indicator shows only in AUTOMATIC coupling mode and is removed from layout
        // (GONE) otherwise.
        couplingIcon.setVisibility(beacon.couplingMode == Beacon2.CouplingMode.AUTOMATIC ? View.VISIBLE : View.GONE);

        // Rows are recycled, so the status icon visibility is set in both branches to clear what
        // an earlier beacon left behind.
        if (beacon.hasStatusIcon()) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }

        Context ctx = root.getContext();

        Object lock = ContextCompat.class;
        // color resource
        ColorStateList color = ColorStateList.valueOf(ContextCompat.getColor(ctx, 2131099911));
        // The tint is applied on every bind, so a recycled row always gets it back.
        icon.setImageTintList(color);

        // A new listener is attached on every bind so it captures the beacon bound now, not one
        // from an earlier use of this row.
        listItemBinding.container.setOnClickListener(new SwitchClickListener(2, viewHolder, beacon));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        final class ItemClickHandler extends Lambda implements Function1 {
            public ItemClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Beacon2 item = (Beacon2) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                // Reads the adapter's current onItemClick at click time instead of the value it
                // held when the holder was created.
                BeaconListAdapter.this.onItemClick.invoke(item);
                return Unit.INSTANCE;
            }
        }

        final ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new BeaconViewHolder(binding, new ItemClickHandler());
    }

    /**
     * Shared callback that accepts any beacon and returns Unit, used until onItemClick is
     * replaced.
     */
    public static final class BeaconClickDefault extends Lambda<Unit> implements Function1<Beacon2, Unit> {
        public static final BeaconClickDefault INSTANCE = new BeaconClickDefault();

        public BeaconClickDefault() {
            super(1);
        }

        @Override
        public Unit invoke(Beacon2 beacon) {
            Intrinsics.checkNotNullParameter(beacon, "it");
            return Unit.INSTANCE;
        }
    }
}

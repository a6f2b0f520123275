/*
 * Renders a RecyclerView list of three row kinds (section headers, beacon entries and a hint
 * line), with ListAdapter holding the rows and diffing each submitted list through
 * ResourceDiffCallback. getItemViewType turns a row's class into a code, onCreateViewHolder builds
 * the holder for that code, and onBindViewHolder fills a holder only when its class matches the
 * row's class. Entry holders get an ItemClickRelay that reads itemClickListener each time it is
 * invoked, so assigning the field later still reaches holders that already exist.
 */
package app.beacon.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import app.beacon3.Beacon2;

import bindings.ViewBindingHolder;

import app.ui5.DispatchClickListener;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.content.ContextCompat;

import ui.binding.ListItemBinding;
import ui.binding.TitleRowBinding;

import display.BeaconTypeInfo;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui3.ViewUtilsKt;

import de.mimetro.active.R;

public final class BeaconListAdapter2 extends ListAdapter<ResourceListViewModel.ListItem, RecyclerView.ViewHolder> {
    /**
     * Receives the clicked Entity via ItemClickRelay; the default NoOpItemListener ignores it.
     */
    public Function1 itemClickListener = NoOpItemListener.INSTANCE;

    public BeaconListAdapter2() {
        // ListAdapter compares old and new lists with this callback to work out which rows
        // changed.
        super(new ResourceDiffCallback());
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        ResourceListViewModel.ListItem listItem = (ResourceListViewModel.ListItem) item;
        if (listItem instanceof ResourceListViewModel.ListItem.Entity) {
            return 1;
        }
        if (listItem instanceof ResourceListViewModel.ListItem.Header) {
            return 0;
        }
        if (listItem instanceof ResourceListViewModel.ListItem.Hint) {
            return 2;
        }
        // all list item types are handled above
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        ResourceListViewModel.ListItem listItem = (ResourceListViewModel.ListItem) item;
        if ((holder instanceof ResourceItemViewHolder) && (listItem instanceof ResourceListViewModel.ListItem.Entity)) {
            ResourceItemViewHolder resourceItemViewHolder = (ResourceItemViewHolder) holder;
            ResourceListViewModel.ListItem.Entity entity = (ResourceListViewModel.ListItem.Entity) listItem;
            ListItemBinding listItemBinding = resourceItemViewHolder.binding;
            TextView textView = listItemBinding.title;
            Beacon2 beacon = entity.beacon;
            textView.setText(beacon.title);
            View view = listItemBinding.root;
            Context context = view.getContext();
            ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bright_foreground_dark));
            ImageView image = listItemBinding.image;
            image.setImageTintList(tint);
            TextView subtitle = listItemBinding.subtitle;
            Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
            Context viewContext = view.getContext();
            Beacon2.BeaconType beaconType = beacon.beaconType;
            // The label comes from the BeaconTypeInfo constant named like the beacon's type;
            // Enum.valueOf throws IllegalArgumentException when no such constant exists, so both
            // enums must keep matching names.
            String subtitleString = viewContext.getString(BeaconTypeInfo.valueOf(beaconType.name()).labelRes);
            Intrinsics.checkNotNullExpressionValue(subtitleString, "getString(...)");
            ViewUtilsKt.setTextOrHide(subtitle, subtitleString);
            View couplingIcon = listItemBinding.couplingIcon;
            Intrinsics.checkNotNullExpressionValue(couplingIcon, "couplingIcon");
            boolean automatic = beacon.couplingMode == Beacon2.CouplingMode.AUTOMATIC;
            // 0 and 8 are View.VISIBLE and View.GONE, so the coupling icon shows only for
            // AUTOMATIC coupling.
            couplingIcon.setVisibility(automatic ? 0 : 8);
            // The type icon is applied before setBeaconIcon gets the same view, so whatever that
            // call sets comes last.
            image.setImageResource(BeaconTypeInfo.valueOf(beaconType.name()).iconRes);
            ViewUtilsKt.setBeaconIcon(image, entity.beacon, resourceItemViewHolder.padding, 2);
            Drawable checkDrawable = ContextCompat.getDrawable(resourceItemViewHolder.context, R.drawable.ic_check);
            ImageView icon = listItemBinding.icon;
            icon.setImageDrawable(checkDrawable);
            // The check mark shows only for SELECTED. Setting visibility on every bind stops a
            // recycled holder from keeping the mark of a beacon it showed before.
            boolean selected = false;
            icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.primaryColor)));
            if (beacon.selectionState == Beacon2.SelectionState.SELECTED) {
                selected = true;
            }
            icon.setVisibility(selected ? 0 : 8);
            // A fresh listener on every bind ties the click to this row's current entity, not to
            // one the recycled view held earlier.
            view.setOnClickListener(new DispatchClickListener(5, resourceItemViewHolder, entity));
            return;
        }
        if ((holder instanceof ResourceViewHolder) && (listItem instanceof ResourceListViewModel.ListItem.Header)) {
            ((ResourceViewHolder) holder).binding.titleText.setText((CharSequence) null);
            return;
        }
        if ((holder instanceof TextViewHolder) && (listItem instanceof ResourceListViewModel.ListItem.Hint)) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            ResourceListViewModel.ListItem.Hint hint = (ResourceListViewModel.ListItem.Hint) listItem;
            Context context = textViewHolder.context;
            String string = context.getString(R.string.recover_trip_tracking_info_selected_beacon);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Ordinal 0 picks beacon_single, 1 picks collection, 2 picks a resource given by raw
            // id, and any higher ordinal picks beacon. For example, ordinal 1 fills the
            // placeholder with the collection label. Reordering the display type's constants
            // therefore changes the label.
            int ordinal = hint.displayType.ordinal();
            Object[] args = {context.getString(ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? R.string.beacon : 2131887185 : R.string.collection : R.string.beacon_single)};
            String text = String.format(string, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
            ((TextView) textViewHolder.binding.view).setText(text);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder textViewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            TitleRowBinding titleRowBinding = TitleRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            textViewHolder = new ResourceViewHolder(titleRowBinding);
        } else if (viewType == 1) {
            ListItemBinding listItemBinding = ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            ItemClickRelay listener = new ItemClickRelay();
            textViewHolder = new ResourceItemViewHolder(listItemBinding, listener);
        } else {
            if (viewType != 2) {
                throw new IllegalArgumentException(t0_2.g("unknown type ", viewType));
            }
            // attachToRoot is false because RecyclerView attaches item views itself. The layout
            // root must be a TextView, or the cast below throws ClassCastException.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_row_list_item, parent, false);
            if (inflate == null) {
                throw new NullPointerException("rootView");
            }
            TextView textView = (TextView) inflate;
            ViewBindingHolder binding = new ViewBindingHolder(9, textView, textView);
            textViewHolder = new TextViewHolder(binding);
        }
        return textViewHolder;
    }

    /**
     * Inner so it reaches the adapter's current itemClickListener; a non-Entity argument fails the
     * cast with ClassCastException.
     */
    public final class ItemClickRelay extends Lambda implements Function1 {
        public ItemClickRelay() {
            super(1);
        }

        @Override
        public final Object invoke(Object o1) {
            ResourceListViewModel.ListItem.Entity entity = (ResourceListViewModel.ListItem.Entity) o1;
            Intrinsics.checkNotNullParameter(entity, "it");
            BeaconListAdapter2.this.itemClickListener.invoke(entity);
            return Unit.INSTANCE;
        }
    }
}

/*
 * Lists selectable entry types in a RecyclerView, one row each with an icon, a tinted icon
 * background and a label. The list is built once on first use: all EntryType values except three
 * are sorted by their resolved label, and MACHINE is moved to the front. Each bound row gets a
 * click listener carrying the adapter and its entry type, and onItemSelected holds the selection
 * callback, a no-op until replaced.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.Unit;

import ui.binding.ListItemBinding;

import entries.EntryType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui5.NavClickListener;

import kotlin.LazyKt;

import app.ui3.ViewUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

public final class EntryTypeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Lazy items;
    /**
     * Starts as the shared NoOpSelectionListener.
     */
    public Function1<? super EntryType, Unit> onItemSelected;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ListItemBinding binding;

        public ViewHolder(ListItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public EntryTypeAdapter(Context context) {
        this.context = context;

        // Selectable types sorted by label, with MACHINE moved to the front.
        class ItemsProvider extends Lambda implements Function0 {
            public ItemsProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                EntryType[] types = EntryType.values();
                ArrayList list = new ArrayList();
                for (EntryType type : types) {
                    if (!(type == EntryType.PERSON || type == EntryType.HARVEST_STORAGE || type == EntryType.MANURE_UNLOAD_POINT)) {
                        list.add(type);
                    }
                }
                // Labels are resolved through the adapter's context on first use, and the order
                // then stays fixed for the adapter's life.
                Collection collection = CollectionsKt.sortedWith(list, new EntryTypeLabelComparator(EntryTypeAdapter.this));
                EntryType machine = EntryType.MACHINE;
                if (!collection.contains(machine)) {
                    throw new NoSuchElementException("There is no such element in the list. (element = " + machine + ")");
                }
                // Removing and re-inserting MACHINE keeps the other types in label order.
                List list2 = CollectionsKt.toMutableList(collection);
                list2.remove(machine);
                list2.add(0, machine);
                return CollectionsKt.toList(list2);
            }
        }

        this.items = LazyKt.lazy(new ItemsProvider());
        onItemSelected = NoOpSelectionListener.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        // The first call here or in onBindViewHolder builds the list.
        return ((List) this.items.getValue()).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorStateList colorStateList;
        ViewHolder adapter = (ViewHolder) holder;
        EntryType entryType = (EntryType) ((List) this.items.getValue()).get(position);
        ListItemBinding binding = adapter.binding;
        View iconView = binding.icon;
        // MACHINE rows get their own icon tint, and every other type shares one.
        if (entryType == EntryType.MACHINE) {
            colorStateList = ContextCompat.getColorStateList(iconView.getContext(), 2131099724);
        } else {
            colorStateList = ContextCompat.getColorStateList(iconView.getContext(), 2131099718);
        }
        iconView.setBackgroundTintList(colorStateList);
        binding.icon.setImageResource(entryType.icon);
        // 0 is View.VISIBLE, so the icon is shown whatever the layout set.
        binding.icon.setVisibility(0);
        binding.title.setText(entryType.label);
        // A fresh listener replaces the old one on each bind, so a recycled row carries its
        // current type.
        NavClickListener clickListener = new NavClickListener(2, this, entryType);
        binding.root.setOnClickListener(clickListener);
        ViewUtilsKt.hideSubtitles(binding);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new ViewHolder(binding);
    }
}

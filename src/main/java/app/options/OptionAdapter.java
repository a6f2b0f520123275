/*
 * RecyclerView adapter showing a fixed list of two input types, CROP and FERTILIZER, one row each.
 * onCreateViewHolder inflates a ListItemBinding into an OptionViewHolder. onBindViewHolder fills
 * the row's image and title from the item's ordinal, tints the image, hides the subtitles and
 * attaches a DispatchClickListener built from this adapter and the item. onSelected starts as a
 * no-op and is public and mutable, so callers can replace it.
 */
package app.options;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.beacon.flow.InputType;
import app.ui3.ViewUtilsKt;
import app.ui5.DispatchClickListener;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.ListItemBinding;

public final class OptionAdapter extends RecyclerView.Adapter {
    public final List<InputType> items;
    public Function1<? super InputType, Unit> onSelected;

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final ListItemBinding binding;

        public OptionViewHolder(ListItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Default listener that accepts any type and does nothing, so onSelected holds a callable
     * listener before any other is assigned.
     */
    public static final class NoOpSelectionListener extends Lambda<Unit> implements Function1<InputType, Unit> {
        public static final NoOpSelectionListener INSTANCE = new NoOpSelectionListener();

        public NoOpSelectionListener() {
            super(1);
        }

        @Override
        public final Unit invoke(InputType type) {
            Intrinsics.checkNotNullParameter(type, "it");
            return Unit.INSTANCE;
        }
    }

    public OptionAdapter() {
        List<InputType> list;
        list = CollectionsKt.listOf(new InputType[]{InputType.CROP, InputType.FERTILIZER});
        this.items = list;
        this.onSelected = NoOpSelectionListener.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new OptionViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int imageRes;
        int titleRes;
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        final InputType type = this.items.get(position);
        ListItemBinding listItemBinding = optionViewHolder.binding;
        ImageView imageView = listItemBinding.image;
        // Ordinals 0 and 1 pick the two image resources, and any other ordinal throws
        // NoWhenBranchMatchedException. A type added to items therefore needs a branch here and in
        // the title choice below.
        int ordinal = type.ordinal();
        if (ordinal == 0) {
            imageRes = 2131230872;
        } else if (ordinal != 1) {
            throw new NoWhenBranchMatchedException();
        } else {
            imageRes = 2131230970;
        }
        imageView.setImageResource(imageRes);
        int ordinal2 = type.ordinal();
        if (ordinal2 == 0) {
            titleRes = 2131886273;
        } else if (ordinal2 != 1) {
            throw new NoWhenBranchMatchedException();
        } else {
            titleRes = 2131886272;
        }
        listItemBinding.title.setText(titleRes);
        // The listener captures this adapter and the bound type, so each row reports its own item.
        // It is set again on every bind because holders are recycled across positions.
        listItemBinding.root.setOnClickListener(new DispatchClickListener(4, this, type));
        View image = listItemBinding.image;
        // The tint is resolved through the image's own context, so it follows that context's
        // theme.
        image.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(image.getContext(), 2131099728));
        ViewUtilsKt.hideSubtitles(listItemBinding);
    }
}

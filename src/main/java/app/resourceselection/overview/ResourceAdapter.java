/*
 * Backs a RecyclerView with a list of supply assignments, one row per assignment. Rows are
 * inflated into ResourceViewHolders, and each bind fills its row through SupplyAssignmentBinder,
 * with the row's secondary icon wired to onItemClick through ItemClickAction. The list and both
 * handlers are public fields, so a caller that replaces items must notify the adapter itself, as
 * the content collector does.
 */
package app.resourceselection.overview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui5.DispatchClickListener;

import de.mimetro.activecore.domain.model.SupplyAssignment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.ListItemBinding;

import kotlin.Unit;

import kotlin.collections.EmptyList;

public final class ResourceAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount returns zero before any data arrives.
     */
    public List<? extends SupplyAssignment<?>> items = EmptyList.INSTANCE;
    public Function1<? super SupplyAssignment<?>, Unit> onItemClick = NoOpClickHandler.INSTANCE;
    public Function1<? super SupplyAssignment<?>, Unit> onItemLongClick = NoOpLongClickHandler.INSTANCE;

    public static final class ResourceViewHolder extends RecyclerView.ViewHolder {
        public final ListItemBinding binding;

        public ResourceViewHolder(ListItemBinding listItemBinding) {
            super(listItemBinding.root);
            this.binding = listItemBinding;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResourceViewHolder holder = (ResourceViewHolder) viewHolder;
        SupplyAssignment<?> supplyAssignment = this.items.get(position);
        // Holders are reused for other positions, so a new ItemClickAction on every bind keeps the
        // icon tied to the assignment now shown in this row.
        SupplyAssignmentBinder.bind(holder.binding, supplyAssignment, new ItemClickAction(this, supplyAssignment));
        holder.binding.root.setOnClickListener(new DispatchClickListener(10, this, supplyAssignment));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ResourceViewHolder(ListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}

/*
 * Shows a RecyclerView list of MapFilterItem rows: Header items appear as section titles, and
 * Device items as rows with an icon, a checkbox and a name. getItemViewType maps each item to view
 * type 0 or 1, onCreateViewHolder builds the matching holder for that type, and onBindViewHolder
 * fills it from the item at that position. New lists arrive through ListAdapter submission, and
 * DeviceDiffCallback decides which rows are kept, changed or replaced. onDeviceClick starts as a
 * no-op handler.
 */
package app.map.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_auth_api.fb_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import app.ui5.DispatchClickListener;

import app.beacon3.Device;

import ui.ImageViews;

import androidx.viewbinding.ViewBindings;

public final class DeviceAdapter extends ListAdapter<MapFilterItem, RecyclerView.ViewHolder> {

    public Function1<? super MapFilterItem.Device, Unit> onDeviceClick = NoOpDeviceClick.INSTANCE;

    public DeviceAdapter() {
        super(new DeviceDiffCallback());
    }

    // View type 0 shows a header, view type 1 a device.
    @Override
    public final int getItemViewType(int position) {
        // Every item that is not a Header, including each Device, gets type 1, and this must match
        // the types that onCreateViewHolder accepts.
        MapFilterItem item = getItem(position);
        int viewType;
        if (item instanceof MapFilterItem.Header) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MapFilterItem item = getItem(position);
        // Both the item type and the holder type are checked, so a holder that does not match its
        // item is left unbound instead of failing a cast.
        if (item instanceof MapFilterItem.Header && holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            MapFilterItem.Header header = (MapFilterItem.Header) item;
            ((TextView) headerHolder.binding.w).setText(header.title);
        } else if (item instanceof MapFilterItem.Device && holder instanceof DeviceViewHolder) {
            DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
            MapFilterItem.Device deviceItem = (MapFilterItem.Device) item;
            Device device = deviceItem.device;
            int ordinal = device.profileType.ordinal();
            // Ordinal 0 and ordinal 3 of the profile type each get their own icon, and every other
            // ordinal shares a third icon.
            int imageResource = ordinal != 0 ? ordinal != 3 ? 2131230896 : 2131230940 : 2131230886;
            fb_2 binding = deviceHolder.binding;
            ImageView image = (ImageView) binding.v;
            ImageViews.setIcon(image, null, imageResource, 2131099716, null, 20);
            ((CheckBox) binding.u).setChecked(deviceItem.isSelected);
            ((TextView) binding.y).setText(device.name);
            ((ConstraintLayout) binding.t).setOnClickListener(new DispatchClickListener(9, this, deviceItem));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = layoutInflater.inflate(2131492987, parent, false);
            // Tracks which required child is being looked up, so the exception names the first one
            // that is missing: a failed first lookup reports the first ID, a failed second lookup
            // reports the second.
            int missingId = 2131296381;
            View childView = ViewBindings.findChildViewById(view, 2131296381);
            if (childView != null) {
                missingId = 2131296562;
                TextView title = (TextView) ViewBindings.findChildViewById(view, 2131296562);
                if (title != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    androidx.navigation.i_2 binding = new androidx.navigation.i_2(layout, childView, title, 8);
                    return new HeaderViewHolder(binding);
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        // getItemViewType returns only 0 or 1, so any other type is rejected.
        if (viewType != 1) {
            throw new IllegalArgumentException("unknown viewtype " + viewType);
        }
        fb_2 binding = fb_2.a(layoutInflater, parent);
        return new DeviceViewHolder(binding);
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final androidx.navigation.i_2 binding;

        public HeaderViewHolder(androidx.navigation.i_2 binding) {
            super((ConstraintLayout) binding.u);
            this.binding = binding;
        }
    }

    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        /** The view type that getItemViewType gives device rows. */
        public static final int VIEW_TYPE = 1;

        public final fb_2 binding;

        public DeviceViewHolder(fb_2 binding) {
            super((ConstraintLayout) binding.t);
            this.binding = binding;
        }
    }

    // callback used to determine difference between old and new list
    public static final class DeviceDiffCallback extends DiffUtil.ItemCallback<MapFilterItem> {

        @Override
        public final boolean areContentsTheSame(MapFilterItem oldItem, MapFilterItem newItem) {
            // Full equality, so a Device whose isSelected flag flipped counts as changed and gets
            // rebound.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(MapFilterItem oldItem, MapFilterItem newItem) {
            // Devices match by device id, so a row keeps its identity when only its selection
            // changes. Headers fall back to equality, so two headers match only when their titles
            // are the same.
            return oldItem instanceof MapFilterItem.Device && newItem instanceof MapFilterItem.Device
                    ? Objects.equals(((MapFilterItem.Device) oldItem).device.id, ((MapFilterItem.Device) newItem).device.id)
                    : Objects.equals(oldItem, newItem);
        }

        @Override
        public final Object getChangePayload(MapFilterItem oldItem, MapFilterItem newItem) {
            // A non-null payload lets the default item animator reuse the existing holder for a
            // change and rebind it in place; onBindViewHolder here ignores the payload itself.
            return new Object();
        }
    }
}

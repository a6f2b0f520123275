/*
 * RecyclerView list adapter for rows of MapItem: section headers, selected beacons, selected
 * resources and add rows. getItemViewType maps each item subtype to a number from 0 to 3, and
 * onCreateViewHolder inflates the matching holder for that number. onBindViewHolder fills a holder
 * only when both its class and the item's class match a case. Every holder keeps the item click
 * listener passed to the constructor, and each bind installs a fresh click listener built from the
 * holder and the item. List diffing goes through MapItemDiffCallback.
 */
package app.map;

import androidx.viewbinding.ViewBindings;

import app.map.PermissionClickListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.beacon3.Beacon2;
import app.resourceselection.overview.SupplyAssignmentBinder;
import app.ui5.DispatchClickListener;
import app.ui5.NavClickListener;
import clicks.SelectClickListener;

import kotlin.NoWhenBranchMatchedException;
import com.yalantis.ucrop.R;

import ui.binding.ListItemBinding;
import ui.binding.TitleRowBinding;
import kotlin.jvm.internal.Intrinsics;
import labels.ResourceTypeLabel;
import rows.AddRowBinding;
import app.ui3.ContextUtilsKt;
import app.ui3.ViewUtilsKt;

public class SearchResultsAdapter extends ListAdapter<MapItem, RecyclerView.ViewHolder> {
    /**
     * Shared by every holder created in onCreateViewHolder. The constructor accepts a
     * MainMapFragment.OpenListener and stores it under this interface type.
     */
    public final ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(MapItem mapItem);
    }

    /**
     * Holder for view type 1, selected beacons. It caches the root's context and a 10 dp padding,
     * both computed once here; the padding is passed to bindBeaconIcon on each bind.
     */
    public static final class DetailViewHolder extends RecyclerView.ViewHolder {
        public final ListItemBinding binding;
        public final Context context;
        public final ItemClickListener listener;
        public final int padding;
        /**
         * Read by EmptyClickListener, which does nothing with the value.
         */
        public static final int STABLE = 0;

        public DetailViewHolder(ListItemBinding listItemBinding, ItemClickListener itemClickListener) {
            super(listItemBinding.root);
            Intrinsics.checkNotNullParameter(itemClickListener, "listener");
            View root = listItemBinding.root;
            this.binding = listItemBinding;
            this.listener = itemClickListener;
            Context context = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            this.padding = ContextUtilsKt.dpToPx(context, 10.0f);
            this.context = root.getContext();
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TitleRowBinding binding;
        public final ItemClickListener listener;
        public static final int STABLE = 0;

        public HeaderViewHolder(TitleRowBinding titleRowBinding, ItemClickListener itemClickListener) {
            super(titleRowBinding.root);
            Intrinsics.checkNotNullParameter(itemClickListener, "listener");
            this.binding = titleRowBinding;
            this.listener = itemClickListener;
        }
    }

    /**
     * Holder for view type 3, shared by AddBeacon and AddResource rows.
     */
    public static final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final AddRowBinding binding;
        public final ItemClickListener listener;
        public static final int STABLE = 0;

        public ResultViewHolder(AddRowBinding addRowBinding, ItemClickListener itemClickListener) {
            super((ConstraintLayout) addRowBinding.root);
            Intrinsics.checkNotNullParameter(itemClickListener, "listener");
            this.binding = addRowBinding;
            this.listener = itemClickListener;
        }
    }

    /**
     * Holder for view type 2, selected resources. Unlike DetailViewHolder it caches no context or
     * padding, so its bind reads the context from the root view.
     */
    public static final class ViewHolder2 extends RecyclerView.ViewHolder {
        public final ListItemBinding binding;
        public final ItemClickListener listener;
        public static final int STABLE = 0;

        public ViewHolder2(ListItemBinding listItemBinding, ItemClickListener itemClickListener) {
            super(listItemBinding.root);
            Intrinsics.checkNotNullParameter(itemClickListener, "listener");
            this.binding = listItemBinding;
            this.listener = itemClickListener;
        }
    }

    public SearchResultsAdapter(MainMapFragment.OpenListener openListener) {
        super(new MapItemDiffCallback());
        this.listener = openListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i3) {
        MapItem item = getItem(i3);
        if (item instanceof MapItem.Header) {
            return 0;
        }
        if (item instanceof MapItem.SelectedBeacon) {
            return 1;
        }
        if (item instanceof MapItem.SelectedResource) {
            return 2;
        }
        if ((item instanceof MapItem.AddItem.AddBeacon) || (item instanceof MapItem.AddItem.AddResource)) {
            return 3;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i3) {
        MapItem item = getItem(i3);
        if (viewHolder instanceof HeaderViewHolder && item instanceof MapItem.Header) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            MapItem.Header header = (MapItem.Header) item;
            Intrinsics.checkNotNullParameter(header, "item");
            // A ResourcesHeader gets a fixed string resource as its title, and a BeaconsHeader
            // gets its own title text; each gets a different click listener class. Other Header
            // subtypes get neither a title nor a listener here.
            boolean z2 = header instanceof MapItem.Header.ResourcesHeader;
            TitleRowBinding titleRowBinding = headerViewHolder.binding;
            if (z2) {
                titleRowBinding.title.setText(2131887193);
                titleRowBinding.root.setOnClickListener(new DispatchClickListener(6, headerViewHolder, header));
            } else if (header instanceof MapItem.Header.BeaconsHeader) {
                titleRowBinding.title.setText(((MapItem.Header.BeaconsHeader) header).title);
                titleRowBinding.root.setOnClickListener(new PermissionClickListener(3, headerViewHolder, header));
            }
        } else if (viewHolder instanceof DetailViewHolder && item instanceof MapItem.SelectedBeacon) {
            DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
            MapItem.SelectedBeacon beaconItem = (MapItem.SelectedBeacon) item;
            Intrinsics.checkNotNullParameter(beaconItem, "item");
            ListItemBinding listItemBinding = detailViewHolder.binding;
            View titleView = listItemBinding.title;
            Intrinsics.checkNotNullExpressionValue(titleView, "title");
            Context context = detailViewHolder.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The end padding is set to 16 dp on every bind, while start, top and bottom padding
            // keep their current values.
            int endPadding = ContextUtilsKt.dpToPx(context, 16.0f);
            titleView.setPaddingRelative(titleView.getPaddingStart(), titleView.getPaddingTop(), endPadding, titleView.getPaddingBottom());
            Beacon2 beacon = beaconItem.beacon;
            String name = beacon.name;
            listItemBinding.title.setText(name);
            TextView subtitle = listItemBinding.subtitle;
            Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
            // The label is found by looking up the enum name of beacon.type in ResourceTypeLabel.
            // valueOf throws IllegalArgumentException when ResourceTypeLabel has no constant of
            // that name.
            String string = context.getString(ResourceTypeLabel.valueOf(beacon.type.name()).labelRes);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ViewUtilsKt.showText(subtitle, string);
            View couplingIcon = listItemBinding.couplingIcon;
            Intrinsics.checkNotNullExpressionValue(couplingIcon, "couplingIcon");
            Beacon2.CouplingMode automatic = Beacon2.CouplingMode.AUTOMATIC;
            // 0 and 8 are View.VISIBLE and View.GONE, so the coupling icon shows only for
            // AUTOMATIC coupling.
            couplingIcon.setVisibility(beacon.couplingMode == automatic ? 0 : 8);
            View root = listItemBinding.root;
            Context rootContext = root.getContext();
            // Only triggers class initialization.
            Object lock = androidx.core.content.ContextCompat.class;
            // The tint is set before bindBeaconIcon runs, and that call gets the holder's cached
            // padding.
            ColorStateList colorStateList = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(rootContext, 2131099957));
            ImageView image = listItemBinding.image;
            image.setImageTintList(colorStateList);
            ViewUtilsKt.bindBeaconIcon(image, beacon, detailViewHolder.padding, 2);
            // Both branches set alpha, enabled state and listener, because a recycled holder may
            // still carry the other state. A disabled row is drawn at half opacity, and its
            // listener is replaced by one that does nothing, so clicks are swallowed.
            if (!beaconItem.enabled) {
                root.setAlpha(0.5F);
                root.setEnabled(false);
                root.setOnClickListener(new EmptyClickListener());
            } else {
                root.setEnabled(true);
                root.setAlpha(1.0F);
                root.setOnClickListener(new SelectClickListener(7, detailViewHolder, beaconItem));
            }
            View icon = listItemBinding.icon;
            Intrinsics.checkNotNullExpressionValue(icon, "icon");
            // The trailing icon is hidden on every beacon row.
            icon.setVisibility(8);
        } else if (viewHolder instanceof ViewHolder2 && item instanceof MapItem.SelectedResource) {
            ViewHolder2 viewHolder2 = (ViewHolder2) viewHolder;
            MapItem.SelectedResource selectedBeacon = (MapItem.SelectedResource) item;
            Intrinsics.checkNotNullParameter(selectedBeacon, "item");
            ListItemBinding listItemBinding = viewHolder2.binding;
            // The row is filled from the item's assignment, with null as the third argument. The
            // click listener and end padding are set after that call.
            SupplyAssignmentBinder.bind(listItemBinding, selectedBeacon.assignment, null);
            NavClickListener dispatchClickListener = new NavClickListener(3, viewHolder2, selectedBeacon);
            View root = listItemBinding.root;
            root.setOnClickListener(dispatchClickListener);
            View titleView = listItemBinding.title;
            Intrinsics.checkNotNullExpressionValue(titleView, "title");
            Context context = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            int endPadding = ContextUtilsKt.dpToPx(context, 16.0f);
            titleView.setPaddingRelative(titleView.getPaddingStart(), titleView.getPaddingTop(), endPadding, titleView.getPaddingBottom());
        } else {
            // Both add variants use the same holder. Each sets its title and a SelectClickListener
            // built from 6, the holder and the item.
            boolean z4 = viewHolder instanceof ResultViewHolder;
            if (z4 && (item instanceof MapItem.AddItem.AddBeacon)) {
                ResultViewHolder resultViewHolder = (ResultViewHolder) viewHolder;
                MapItem.AddItem.AddBeacon addBeacon = (MapItem.AddItem.AddBeacon) item;
                Intrinsics.checkNotNullParameter(addBeacon, "item");
                AddRowBinding addRowBinding = resultViewHolder.binding;
                ((TextView) addRowBinding.title).setText(addBeacon.title);
                ((ConstraintLayout) addRowBinding.root).setOnClickListener(new SelectClickListener(6, resultViewHolder, addBeacon));
            } else if (z4 && (item instanceof MapItem.AddItem.AddResource)) {
                ResultViewHolder resultViewHolder2 = (ResultViewHolder) viewHolder;
                MapItem.AddItem.AddResource addResource = (MapItem.AddItem.AddResource) item;
                Intrinsics.checkNotNullParameter(addResource, "item");
                AddRowBinding addRowBinding2 = resultViewHolder2.binding;
                ((TextView) addRowBinding2.title).setText(addResource.title);
                ((ConstraintLayout) addRowBinding2.root).setOnClickListener(new SelectClickListener(6, resultViewHolder2, addResource));
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i3) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        if (i3 == 0) {
            View viewInflate = layoutInflaterFrom.inflate(2131492988, viewGroup, false);
            // The header layout must hold a title view; otherwise the exception names that missing
            // ID.
            int i4 = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.title);
            if (textView != null) {
                return new HeaderViewHolder(new TitleRowBinding((FrameLayout) viewInflate, textView, 0), this.listener);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i4)));
        }
        if (i3 != 1) {
            if (i3 == 2) {
                return new ViewHolder2(ListItemBinding.inflate(layoutInflaterFrom, viewGroup), this.listener);
            }
            if (i3 != 3) {
                throw new IllegalArgumentException(t0_2.g("unknown type: ", i3));
            }
            View viewInflate2 = layoutInflaterFrom.inflate(2131492926, viewGroup, false);
            // i5 follows the child being checked, so the exception names the first one that is
            // missing. For example, with the image and the 2131296600 view present but no title,
            // it names the title ID.
            int i5 = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate2, R.id.image);
            if (imageView != null) {
                i5 = 2131296600;
                View spaceView = ViewBindings.findChildViewById(viewInflate2, 2131296600);
                if (spaceView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate2;
                    i5 = R.id.title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.title);
                    if (textView2 != null) {
                        // The root ConstraintLayout is passed twice: once as the binding's root
                        // and once as a further field.
                        return new ResultViewHolder(new AddRowBinding(constraintLayout, imageView, spaceView, constraintLayout, textView2, 1), this.listener);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i5)));
        }
        // Type 1 reaches this line after the checks for 0, 2, 3 and unknown values.
        return new DetailViewHolder(ListItemBinding.inflate(layoutInflaterFrom, viewGroup), this.listener);
    }
}

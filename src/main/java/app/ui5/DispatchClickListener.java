/*
 * Routes a View click to one of several adapter, view-holder, fragment or about-screen handlers,
 * chosen by the integer kind fixed at construction. owner is the object whose handler runs and
 * extra is the clicked item or context passed to it. Both are cast to the types their branch
 * expects, so a kind paired with the wrong objects fails with ClassCastException at click time.
 * Most branches run Kotlin null checks on both objects before the callback; the quoted names there
 * only label the error. Any kind without its own case, including 2, takes the default branch.
 */
package app.ui5;

import android.content.Context;
import android.view.View;

import com.mikepenz.aboutlibraries.ui.item.HeaderItem;
import com.mikepenz.aboutlibraries.ui.item.LibraryItem;

import app.options.OptionAdapter;

import de.mimetro.activecore.domain.model.SupplyAssignment;
import de.mimetro.active.gui.main.beacons.beacon_details.BeaconDetailsFragment;

import app.beacon.ui.ResourceItemViewHolder;
import app.beacon.ui.ResourceListViewModel;

import app.map.MapItem;
import app.map.SearchResultsAdapter;

import app.beacon3.Beacon2;
import app.beacon3.FieldCulture;

import app.cultures.CultureAdapter;

import app.map.filter.DeviceAdapter;
import app.map.filter.MapFilterItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.resourceselection.overview.ResourceAdapter;

import app.beacon.flow.InputType;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch and never changes for this listener.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    public DispatchClickListener(int kind, Object object, Object object2) {
        this.kind = kind;
        this.owner = object;
        this.extra = object2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                // Kind 0 passes the header item, context and clicked view to the tertiary header
                // action.
                AboutItemClicks.handleTertiaryAction((HeaderItem) owner, (Context) extra, view);
                return;
            }
            case 1: {
                // Kind 1 passes the library item, context and view to the secondary library click
                // handler.
                LibraryItemClicks.handleSecondaryClick((LibraryItem) owner, (Context) extra, view);
                return;
            }
            case 3: {
                // Kind 3 opens the edit dialog for the beacon, on the details fragment that owns
                // it.
                BeaconDetailsFragment beaconDetailsFragment = (BeaconDetailsFragment) owner;
                Beacon2 beacon2 = (Beacon2) extra;
                BeaconDetailsFragment.Companion companion = BeaconDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(beaconDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(beacon2, "$beacon");
                beaconDetailsFragment.showEditDialog(beacon2);
                return;
            }
            case 4: {
                // Kind 4 reports the chosen input option to the adapter's onSelected callback.
                OptionAdapter optionAdapter = (OptionAdapter) owner;
                InputType option = (InputType) extra;
                Intrinsics.checkNotNullParameter(optionAdapter, "this$0");
                Intrinsics.checkNotNullParameter(option, "$item");
                optionAdapter.onSelected.invoke(option);
                return;
            }
            case 5: {
                // Kind 5 hands the resource entity to the view holder's onClick callback.
                ResourceItemViewHolder resourceItemViewHolder = (ResourceItemViewHolder) owner;
                ResourceListViewModel.ListItem.Entity entity = (ResourceListViewModel.ListItem.Entity) extra;
                final int viewType = ResourceItemViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(resourceItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(entity, "$item");
                resourceItemViewHolder.onClick.invoke(entity);
                return;
            }
            case 6: {
                // Kinds 6 and 7 differ only in holder and item type: both forward the item to the
                // search-results listener's onItemClick.
                SearchResultsAdapter.HeaderViewHolder headerViewHolder = (SearchResultsAdapter.HeaderViewHolder) owner;
                MapItem header = (MapItem) extra;
                Intrinsics.checkNotNullParameter(headerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(header, "$item");
                headerViewHolder.listener.onItemClick(header);
                return;
            }
            case 7: {
                SearchResultsAdapter.DetailViewHolder detailViewHolder = (SearchResultsAdapter.DetailViewHolder) owner;
                MapItem.SelectedBeacon selectedBeacon = (MapItem.SelectedBeacon) extra;
                Intrinsics.checkNotNullParameter(detailViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(selectedBeacon, "$item");
                detailViewHolder.listener.onItemClick(selectedBeacon);
                return;
            }
            case 8: {
                // Kind 8 checks the culture with checkNotNull instead of the parameter check, so a
                // null culture still throws before onItemClick runs.
                CultureAdapter cultureAdapter = (CultureAdapter) owner;
                FieldCulture fieldCulture = (FieldCulture) extra;
                Intrinsics.checkNotNullParameter(cultureAdapter, "this$0");
                Function1 onItemClick = cultureAdapter.onItemClick;
                Intrinsics.checkNotNull(fieldCulture);
                onItemClick.invoke(fieldCulture);
                return;
            }
            case 9: {
                // Kind 9 forwards the clicked device to the filter adapter's onDeviceClick
                // callback.
                DeviceAdapter deviceAdapter = (DeviceAdapter) owner;
                MapFilterItem.Device device = (MapFilterItem.Device) extra;
                final int viewType = DeviceAdapter.DeviceViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(deviceAdapter, "this$0");
                Intrinsics.checkNotNullParameter(device, "$item");
                deviceAdapter.onDeviceClick.invoke(device);
                return;
            }
            default: {
                // Default branch, also reached by kind 2 and any unknown kind: passes the supply
                // assignment to the adapter's onItemLongClick function.
                ResourceAdapter resourceAdapter = (ResourceAdapter) owner;
                SupplyAssignment supplyAssignment = (SupplyAssignment) extra;
                Intrinsics.checkNotNullParameter(resourceAdapter, "this$0");
                Intrinsics.checkNotNullParameter(supplyAssignment, "$item");
                ((Function1) resourceAdapter.onItemLongClick).invoke(supplyAssignment);
                return;
            }
        }
    }
}

/*
 * Routes a click to one of several handlers, chosen by the integer kind fixed at construction;
 * owner and extra are cast to the types each branch expects. Kind 0 runs the primary header
 * action. Kind 2, kind 3 and every other kind forward the clicked item to an adapter or
 * view-holder callback. Kind 1 handles main-menu entries: it may act on the map fragment, then
 * switches the bottom navigation to the map tab.
 */
package app.ui5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mikepenz.aboutlibraries.ui.item.HeaderItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.EntryTypeAdapter;

import entries.EntryType;

import de.mimetro.active.R;
import de.mimetro.active.gui.main.MainActivity;

import app.map.BeaconMapFragment;
import app.map.MainMapFragment;
import app.map.MapItem;
import app.map.OpenResourceSelectionJob;
import app.map.SearchResultsAdapter;

import app.beacon3.Beacon2;

import menuitems.ItemAlpha;
import menuitems.ItemDelta;
import menuitems.ItemEta;
import menuitems.ItemGamma;
import menuitems.ListItem;
import menuitems.MenuItem2;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;

public final class NavClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object extra;

    public NavClickListener(int kind, Object object, Object object2) {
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
                AboutItemClicks.handlePrimaryAction((HeaderItem) owner, (Context) extra, view);
                return;
            }
            case 1: {
                MenuItem2 menuItem2 = (MenuItem2) owner;
                MainActivity mainActivity = (MainActivity) extra;
                // Kind 1 ignores ListItem entries entirely. Every other menu item, including null,
                // ends by selecting the map tab.
                boolean z = menuItem2 instanceof ListItem;
                if (!z) {
                    MainActivity.Companion companion = MainActivity.Companion;
                    // A null item skips the map actions but still switches tabs below.
                    if (menuItem2 != null) {
                        // Looks up the fragment registered under the tag "map". If that fragment
                        // is absent or is not a MainMapFragment, the menu action and the sheet
                        // expansion are skipped, but the tab is still switched.
                        Fragment mapFragment = mainActivity.getSupportFragmentManager().findFragmentByTag("map");
                        MainMapFragment beaconMapFragment = mapFragment instanceof MainMapFragment ? (MainMapFragment) mapFragment : null;
                        if (beaconMapFragment != null) {
                            // ItemAlpha opens the resource list for equipment, and ItemGamma opens
                            // it for machines.
                            if (menuItem2 instanceof ItemAlpha) {
                                beaconMapFragment.openResourceList(Beacon2.DisplayType.EQUIPMENT);
                            } else if (menuItem2 instanceof ItemGamma) {
                                beaconMapFragment.openResourceList(Beacon2.DisplayType.MACHINE);
                            } else if (menuItem2 instanceof ItemDelta) {
                                LifecycleOwner viewLifecycleOwner = beaconMapFragment.getViewLifecycleOwner();
                                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                                // ItemDelta launches the resource-selection job in the coroutine
                                // scope tied to the fragment's view lifecycle, so the job is
                                // cancelled when that view is destroyed.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenResourceSelectionJob(beaconMapFragment, null));
                            } else if (menuItem2 instanceof ItemEta) {
                                // ItemEta opens the system app-details settings screen for this
                                // app's own package.
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.addFlags(268435456);
                                intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), (String) null));
                                mainActivity.startActivity(intent);
                            }
                            // Expands the bottom sheet for every menu item, recognised or not,
                            // once the map fragment has been found.
                            beaconMapFragment.expandBottomSheet();
                        }
                    } else {
                        mainActivity.getClass();
                    }
                    // binding must be set before any click. If it is null, Intrinsics.throwUninitializedPropertyAccessException reports
                    // "binding" and the branch throws.
                    androidx.navigation.i_2 binding = mainActivity.binding;
                    if (binding != null) {
                        ((BottomNavigationView) binding.v).setSelectedItemId(R.id.menu_item_map);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            case 2: {
                EntryTypeAdapter entryTypeAdapter = (EntryTypeAdapter) owner;
                EntryType entryType = (EntryType) extra;
                // Kind 2 passes the clicked entry type to the adapter's onItemSelected callback.
                Intrinsics.checkNotNullParameter(entryTypeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(entryType, "$item");
                entryTypeAdapter.onItemSelected.invoke(entryType);
                return;
            }
            case 3: {
                // Kind 3 and the default branch differ only in holder type: both forward the
                // clicked map item to the holder's listener.
                SearchResultsAdapter.ViewHolder2 sectionViewHolder = (SearchResultsAdapter.ViewHolder2) owner;
                MapItem section = (MapItem) extra;
                Intrinsics.checkNotNullParameter(sectionViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(section, "$item");
                sectionViewHolder.listener.onItemClick(section);
                return;
            }
            default: {
                SearchResultsAdapter.ResultViewHolder resultViewHolder = (SearchResultsAdapter.ResultViewHolder) owner;
                MapItem result = (MapItem) extra;
                Intrinsics.checkNotNullParameter(resultViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(result, "$item");
                resultViewHolder.listener.onItemClick(result);
                return;
            }
        }
    }
}

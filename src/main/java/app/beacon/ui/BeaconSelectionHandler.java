/*
 * Handles a tap on a beacon entry: it hides the soft keyboard, records a CHANGE_ACTIVE_BEACON
 * analytics action, shows the sheet and updates the view model's selection flows. The tracking
 * flag follows the tapped beacon's coupling mode. selectedBeacons becomes just that beacon, or
 * becomes empty when that beacon was already the only one selected and its coupling is manual.
 */
package app.beacon.ui;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsEvent;

import kotlin.Unit;

import app.beacon3.Beacon2;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import app.analytics.AnalyticsAction;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui3.StringSpanUtils;

public final class BeaconSelectionHandler extends Lambda implements Function1 {
    public final ResourceListFragment fragment;

    public BeaconSelectionHandler(ResourceListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o1) {
        ResourceListViewModel.ListItem.Entity listItem = (ResourceListViewModel.ListItem.Entity) o1;
        Intrinsics.checkNotNullParameter(listItem, "listItem");
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        StringSpanUtils.hideKeyboard(requireActivity);
        ResourceListViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        List list = null;
        AnalyticsAction action = new AnalyticsAction(AnalyticsEvent.CHANGE_ACTIVE_BEACON, null, 6);
        viewModel.analyticsUseCase.track(action);
        ResourceListViewModel viewModel2 = this.fragment.getViewModel();
        viewModel2.getClass();
        MutableStateFlow isSheetVisible = viewModel2.isSheetVisible;
        Boolean bool = Boolean.TRUE;
        isSheetVisible.setValue(bool);
        Beacon2 beacon = listItem.beacon;
        // Set before the selection branch, so it follows the tapped beacon even when the tap
        // clears the selection.
        viewModel2.trackingEnabled.setValue(Boolean.valueOf(beacon.couplingMode == Beacon2.CouplingMode.AUTOMATIC));
        MutableStateFlow selectedBeacons = viewModel2.selectedBeacons;
        List<Beacon2> beacons = (List<Beacon2>) selectedBeacons.getValue();
        if (beacons != null) {
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(beacons, 10));
            for (Beacon2 selectedBeacon : beacons) {
                list.add(selectedBeacon.id);
            }
        }
        // Ids are compared, not objects. Example: with selection [A], tapping A clears it under
        // MANUAL coupling and leaves [A] under AUTOMATIC, while tapping B sets [B]. A null
        // selection gives a null id list, which never equals a one-element list, so the tapped
        // beacon gets selected.
        if (!Intrinsics.areEqual(list, CollectionsKt.listOf(beacon.id))) {
            selectedBeacons.setValue(CollectionsKt.listOf(beacon));
        } else if (beacon.couplingMode == Beacon2.CouplingMode.MANUAL) {
            selectedBeacons.setValue(EmptyList.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

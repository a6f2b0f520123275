package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.Robolectric;
import java.util.List;
import java.util.Map;
import app.beacon3.Beacon2;
import app.map.BeaconMapFragment;
import app.map.MapItem;
import de.mimetro.active.gui.beacon_selection.ResourceListActivity;
import de.mimetro.active.gui.main.MainActivity;
import de.mimetro.active.gui.resource_selection.ResourceSelectionActivity;

/** The map's tracking details: choose the active beacon of a kind among the account's beacons. */
public class ResourceJobsTest extends JobTestBase {
    static final String UUID = "2f234454-cf6d-4a0f-adf2-f4911ba9ffa6";
    @Test
    public void aCoupledBeaconChosenFromTheMapBecomesTheActiveMachineBeacon() throws Exception {
        String poiId = SERVER.addBeacon("acc-1", JobTests.coupledBeacon(UUID, 7, 42, "MACHINE", "machine-1", "Fendt Tag"));
        BeaconMapFragment map = mapTab();
        chooseActiveBeacon(map, "Fendt Tag");
        // The chosen beacon is the active machine beacon: the app keeps its server id for the type.
        assertEquals(java.util.Set.of(poiId), store().getSelectionPoiIds(core.model.Beacon2.BeaconType.MACHINE));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSeedAPlantProtectionProductAndWaterWithTheirAmountsAreAssignedToTheActiveBeaconFromTheMap() throws Exception {
        String poiId = SERVER.addBeacon("acc-1", JobTests.coupledBeacon("5d0b7c1e-3a52-4c47-9e0f-1b7e2a9c4d11", 3, 9, "MACHINE", "machine-1", "Claas Tag"));
        BeaconMapFragment map = mapTab();
        chooseActiveBeacon(map, "Claas Tag");
        // The active beacon has no resources yet: its section offers to add one.
        RecyclerView details = map.getBinding().trackingDetails.beaconList;
        click(details, JobTests.await(() -> position(details, item -> item instanceof MapItem.AddItem.AddResource)));
        ResourceSelectionActivity selection = Robolectric.buildActivity(ResourceSelectionActivity.class,
                shadowOf(map.requireActivity()).getNextStartedActivity()).setup().get();
        // Crops: the account's seeds from the server; one is chosen and given an amount.
        app.resourceselection.overview.SupplyOverviewFragment overview = shown(selection, app.resourceselection.overview.SupplyOverviewFragment.class);
        overview.binding.crop.container.performClick();
        JobTests.row(selection, R.id.crops_list, "Winterweizen RGT Reform").performClick();
        confirmAmount(selection, "12.5");
        // Plant protection: the approved products of the server's catalog; one is added beside the seed.
        overviewListing(selection, 1).binding.plantProtection.container.performClick();
        JobTests.row(selection, R.id.crops_list, "Roundup PowerFlex").performClick();
        confirmAmount(selection, "3");
        // Water: the catalog's water entry, given an amount from its own row.
        overviewListing(selection, 2).binding.water.container.performClick();
        confirmAmount(selection, "20");
        // Back on the overview, all three are listed; saving sends them with their amounts.
        overviewListing(selection, 3).binding.primaryButton.performClick();
        List<Map<?, ?>> assignments = JobTests.await(() -> SERVER.beacons().stream().filter(b -> poiId.equals(b.get("beaconPoiId")))
                .map(b -> (List<Map<?, ?>>) b.get("supplyAssignments")).filter(l -> l.size() == 3).findFirst().orElse(null));
        assertEquals(List.of("seed-1", "pp-1", "ab988c08-58be-5db5-cbb4-42f8b38b20d0"), assignments.stream().map(a -> a.get("supplyId")).toList());
        assertEquals(List.of("SEED", "PLANTPROTECTANT", "FERTILIZER"), assignments.stream().map(a -> a.get("type")).toList());
        assertEquals(12.5, ((Number) ((Map<?, ?>) assignments.get(0).get("applicationAmountPerHa")).get("value")).doubleValue(), 0.001);
        // Back on the map, the active beacon's resources list the seed.
        selection.finish();
        JobTests.await(() -> position(details, item -> item instanceof MapItem.SelectedResource r
                && "seed-1".equals(((app.beacon3.HarvestStorageInfo) r.assignment.getItem()).id)));
    }

    @Test
    public void aTapOnTheResourceListsTrackingPanelTogglesItsSwitch() throws Exception {
        SERVER.addBeacon("acc-1", JobTests.coupledBeacon(UUID, 5, 12, "MACHINE", "machine-2", "Amazone Tag"));
        ResourceListActivity list = machineResourceList(mapTab());
        android.widget.CompoundButton tracking = list.findViewById(R.id.trackingSwitch);
        boolean before = tracking.isChecked();
        list.findViewById(R.id.trackingContent).performClick();
        assertEquals(!before, tracking.isChecked());
    }

    /** Starts tracking on the map and chooses the named beacon in the machines section's resource list. */
    private static void chooseActiveBeacon(BeaconMapFragment map, String name) {
        ResourceListActivity list = machineResourceList(map);
        // The account's manually coupled machine beacon is selectable; choosing it and confirming saves it.
        JobTests.row(list, R.id.recyclerView, name).performClick();
        list.findViewById(R.id.confirmButton).performClick();
        JobTests.until(list::isFinishing);
    }

    /** Starts tracking on the map and opens the resource list of its machines section. */
    private static ResourceListActivity machineResourceList(BeaconMapFragment map) {
        // The tracking details list shows while tracking is on.
        android.widget.Button startStop = map.getBinding().getStartStopFab();
        JobTests.until(startStop::hasOnClickListeners);
        startStop.performClick();
        RecyclerView details = map.getBinding().trackingDetails.beaconList;
        // The machines section lists the account's machine beacon, none of them active yet.
        int machine = JobTests.await(() -> position(details, item -> item instanceof MapItem.SelectedBeacon s
                && s.beacon.selectionState == Beacon2.SelectionState.UNSELECTED && s.displayType == Beacon2.DisplayType.MACHINE));
        click(details, machine);
        return Robolectric.buildActivity(ResourceListActivity.class,
                shadowOf(map.requireActivity()).getNextStartedActivity()).setup().get();
    }

    /** Types the amount into the amount screen that shows and confirms it. */
    private static void confirmAmount(ResourceSelectionActivity selection, String value) {
        View amount = shown(selection, app.ui.amount.ResourceAmountSelectionFragment.class).requireView();
        ((de.mimetro.active.gui.main.beacons.beacon_details.SummaryInfoEditableCell) amount.findViewById(R.id.amount_cell)).getEditText().setText(value);
        amount.findViewById(R.id.confirm_button).performClick();
    }

    /** The screen's fragment of the class, once it shows its view. */
    private static <T extends androidx.fragment.app.Fragment> T shown(androidx.fragment.app.FragmentActivity screen, Class<T> type) {
        return JobTests.await(() -> screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.isResumed()).map(type::cast).findFirst().orElse(null));
    }

    /** The resource overview once it lists that many assignments. */
    private static app.resourceselection.overview.SupplyOverviewFragment overviewListing(ResourceSelectionActivity screen, int count) {
        return (app.resourceselection.overview.SupplyOverviewFragment) JobTests.await(() -> screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.resourceselection.overview.SupplyOverviewFragment o && o.isResumed() && o.adapter.getItemCount() == count)
                .findFirst().orElse(null));
    }

    private static app.data.dao.BeaconDao store() {
        return (app.data.dao.BeaconDao) ((app.app2app.App2AppComponentImpl)
                ((app.component.ComponentImpl) ActiveApp.Companion.getInstance().getAppComponent()).coreComponent).beaconDaoProvider.get();
    }

    private static BeaconMapFragment mapTab() throws Exception {
        DeviceNetwork.online();
        JobTests.imageLoader();
        ActiveApp app = ActiveApp.Companion.getInstance();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        JobTests.register("K7M2Q");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return JobTests.await(() -> (BeaconMapFragment) main.getSupportFragmentManager().findFragmentByTag("map"));
    }

    /** The adapter position of the first row matching, or null while there is none. */
    private static Integer position(RecyclerView rows, java.util.function.Predicate<Object> match) {
        if (!(rows.getAdapter() instanceof androidx.recyclerview.widget.ListAdapter<?, ?> adapter)) return null;
        List<?> items = adapter.getCurrentList();
        for (int i = 0; i < items.size(); i++) if (match.test(items.get(i))) return i;
        return null;
    }

    private static void click(RecyclerView rows, int position) {
        JobTests.await(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1000, 4000);
            return rows.findViewHolderForAdapterPosition(position);
        }).itemView.performClick();
    }
}

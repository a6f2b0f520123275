package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import java.util.List;
import java.util.Map;
import app.beacon.summary.CouplingFragment;
import app.beacons.BeaconListFragment;
import de.mimetro.active.gui.main.MainActivity;
import de.mimetro.active.gui.main.beacons.beacon_details.BeaconDetailsFragment;
import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconCategorySelectionActivity;
import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconFlowActivity;
import de.mimetro.active.gui.main.beacons.beacon_management.coupled.CoupledBeaconsFragment;

/** The beacons tab's jobs: couple a beacon found by the radio; rename and delete one in its details. */
public class BeaconJobsTest extends JobTestBase {
    static final String UUID = "2f234454-cf6d-4a0f-adf2-f4911ba9ffa6";

    @Test
    public void coupleABeaconFoundByTheRadioToAMachine() throws Exception {
        MainActivity main = beaconsTab();
        CoupleBeaconFlowActivity wizard = wizard(main, R.id.startManualBeaconCoupling);
        JobTests.row(wizard, R.id.entityList, "Fendt 724").performClick(); // each list shows once the step before is answered
        JobTests.row(wizard, R.id.recycler_view, wizard.getString(R.string.resource_type_machine)).performClick();
        foundAndSaved(wizard, "7", "42");
        assertEquals(MainActivity.class.getName(), shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
        // The server keeps the beacon coupled to the machine, and the beacons tab lists it.
        java.util.Map<String, Object> stored = SERVER.beacons().stream().filter(b -> Long.valueOf(42).equals(b.get("hardwareMinorId"))).findFirst().orElseThrow();
        assertEquals(List.of("machine-1", "MACHINE", UUID, 7L, 42L), java.util.stream.Stream.of("externalId", "beaconType",
                "hardwareUUID", "hardwareMajorId", "hardwareMinorId").map(stored::get).toList());
        JobTests.row(main, R.id.beaconManagementCoupledBeaconList, "Fendt 724");
    }

    @Test
    public void coupleABeaconToTheCropOfAHarvestStorage() throws Exception {
        MainActivity main = beaconsTab();
        CoupleBeaconFlowActivity wizard = wizard(main, R.id.startAutoBeaconCouplingDop);
        // A storage holds a crop or a fertilizer; the crops offered are the grass and legume seeds.
        JobTests.row(wizard, R.id.list_view, wizard.getString(R.string.storage_source_crop)).performClick();
        JobTests.until(() -> wizard.getString(R.string.couple_step_crop).equals(String.valueOf(wizard.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getTitle())));
        JobTests.row(wizard, R.id.entityList, "Weidelgras-Mischung").performClick();
        foundAndSaved(wizard, "8", "43");
        // The server keeps the beacon coupled to the crop as a harvest storage.
        java.util.Map<String, Object> stored = JobTests.await(() -> SERVER.beacons().stream()
                .filter(b -> Long.valueOf(43).equals(b.get("hardwareMinorId"))).findFirst().orElse(null));
        assertEquals(List.of("seed-4", "HARVEST_STORAGE"), java.util.stream.Stream.of("externalId", "beaconType").map(stored::get).toList());
    }

    @Test
    public void aCouplingTheServerCannotTakeKeepsTheWizardOpenWithAMessage() throws Exception {
        MainActivity main = beaconsTab();
        CoupleBeaconFlowActivity wizard = wizard(main, R.id.startManualBeaconCoupling);
        JobTests.row(wizard, R.id.entityList, "Amazone ZA-TS").performClick();
        JobTests.row(wizard, R.id.recycler_view, wizard.getString(R.string.resource_type_machine)).performClick();
        CouplingFragment summary = found(wizard, "7", "44");
        int port = SERVER.port();
        SERVER.stop(); // the backend can't be reached
        try {
            summary.binding.save.performClick();
            android.widget.TextView message = JobTests.await(() -> RegisterJobTest.snackbarText(wizard));
            assertEquals(wizard.getString(R.string.couple_beacon_save_error), message.getText().toString());
            assertFalse(wizard.isFinishing());
        } finally {
            SERVER = server.Server.start(port);
        }
    }

    @Test
    public void renameAndDeleteAStorageBeaconInItsDetails() throws Exception {
        String id = SERVER.addBeacon("acc-1", JobTests.coupledBeacon(UUID, 3, 9, "MANURE_UNLOAD_POINT", "fert-1", "Lager Nord"));
        MainActivity main = beaconsTab();
        JobTests.row(main, R.id.beaconManagementCoupledBeaconList, "Lager Nord").performClick();
        BeaconListFragment list = (BeaconListFragment) main.getVisibleFragment();
        BeaconDetailsFragment details = details(list, null);
        JobTests.until(() -> details.binding.nameEditable.getContent().equals("Lager Nord"));
        details.binding.nameEditable.getEditText().setText("Lager Süd");
        details.binding.save.performClick();
        // Saved on the server, the page goes back to the list, which shows the new name.
        JobTests.until(() -> "Lager Süd".equals(((Map<?, ?>) onServer(id).get("metadata")).get("name")));
        JobTests.row(main, R.id.beaconManagementCoupledBeaconList, "Lager Süd").performClick();
        // Uncoupling, once confirmed, deletes the beacon on the server and closes the page.
        BeaconDetailsFragment again = details(list, details);
        again.binding.uncouple.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JobTests.until(() -> onServer(id) == null);
        JobTests.until(() -> list.getChildFragmentManager().findFragmentByTag("tagDetails") == null);
    }

    @Test
    public void theCoupledListLoadsAgainOnRetryOnceTheServerAnswers() throws Exception {
        registered();
        SERVER.addBeacon("acc-1", JobTests.coupledBeacon(UUID, 4, 11, "PERSON", "person-1", "Anna Tag"));
        SERVER.outOfService(true);
        MainActivity main = openBeaconsTab();
        CoupledBeaconsFragment list = (CoupledBeaconsFragment) ((BeaconListFragment) main.getVisibleFragment())
                .getChildFragmentManager().findFragmentById(R.id.beacon_details_container);
        // Pulled down while the server can't answer, the list fails to load and offers a retry.
        list.onRetry();
        View error = list.requireView().findViewById(R.id.firstTag);
        JobTests.until(() -> error.getVisibility() == View.VISIBLE);
        // The server answers again: the retry loads the account's beacon.
        SERVER.outOfService(false);
        error.findViewById(R.id.retryButton).performClick();
        JobTests.row(main, R.id.beaconManagementCoupledBeaconList, "Anna Tag");
        assertEquals(View.INVISIBLE, error.getVisibility());
    }

    @Test
    public void theSelectBeaconStepAsksForTheScanPermissionAndGoesOnOnceGranted() throws Exception {
        MainActivity main = beaconsTab();
        shadowOf(ActiveApp.Companion.getInstance()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);
        CoupleBeaconFlowActivity wizard = wizard(main, R.id.startManualBeaconCoupling);
        JobTests.row(wizard, R.id.entityList, "Amazone ZA-TS").performClick();
        JobTests.row(wizard, R.id.recycler_view, wizard.getString(R.string.resource_type_machine)).performClick();
        // The step asks for the scan permission as it starts; refused, it shows its error with a button that asks again.
        ShadowActivity.PermissionsRequest asked = JobTests.await(() -> shadowOf(wizard).getLastRequestedPermission());
        answer(wizard, asked, PackageManager.PERMISSION_DENIED);
        View button = wizard.findViewById(R.id.errorButton);
        JobTests.until(button::isShown);
        button.performClick();
        ShadowActivity.PermissionsRequest again = shadowOf(wizard).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.BLUETOOTH_SCAN), List.of(again.requestedPermissions));
        // Granted, the step goes on: the radio's beacon is found and chosen.
        shadowOf(ActiveApp.Companion.getInstance()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN);
        answer(wizard, again, PackageManager.PERMISSION_GRANTED);
        found(wizard, "9", "46");
    }

    /** The user answers the screen's permission request in the system's dialog. */
    private static void answer(android.app.Activity screen, ShadowActivity.PermissionsRequest asked, int result) {
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(screen).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, android.app.Activity.RESULT_OK, answer);
    }

    private static BeaconDetailsFragment details(BeaconListFragment list, BeaconDetailsFragment before) { // a new one
        return JobTests.await(() -> list.getChildFragmentManager().findFragmentByTag("tagDetails")
                instanceof BeaconDetailsFragment d && d != before && d.isResumed() ? d : null);
    }

    private static Map<String, Object> onServer(String id) { // the beacon the server keeps under the id
        return SERVER.beacons().stream().filter(b -> id.equals(b.get("beaconPoiId"))).findFirst().orElse(null);
    }

    /** The coupling wizard opened from the beacons tab's add button with the given category. */
    private static CoupleBeaconFlowActivity wizard(MainActivity main, int category) {
        View add = main.getVisibleFragment().requireView().findViewById(R.id.coupleNewBeacon);
        JobTests.until(add::isShown);
        add.performClick();
        CoupleBeaconCategorySelectionActivity select = Robolectric.buildActivity(
                CoupleBeaconCategorySelectionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        select.findViewById(category).performClick();
        return Robolectric.buildActivity(CoupleBeaconFlowActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
    }

    /** The beacon is found (AltBeacon hands it to the range notifiers), chosen and the summary saved. */
    private static void foundAndSaved(CoupleBeaconFlowActivity wizard, String major, String minor) {
        found(wizard, major, minor).binding.save.performClick();
        JobTests.until(wizard::isFinishing);
    }

    /** Bluetooth goes on and the radio finds the beacon, which is chosen: the wizard's summary shows. */
    private static CouplingFragment found(CoupleBeaconFlowActivity wizard, String major, String minor) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        wizard.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        BeaconManager radio = BeaconManager.getInstanceForApplication(wizard);
        JobTests.until(() -> !radio.getRangingNotifiers().isEmpty());
        String name = "Tag " + major + "-" + minor;
        List<Beacon> found = List.of(new Beacon.Builder().setId1(UUID).setId2(major).setId3(minor).setBluetoothName(name).build());
        radio.getRangingNotifiers().forEach(n -> n.didRangeBeaconsInRegion(found, radio.getRangedRegions().iterator().next()));
        JobTests.row(wizard, R.id.beaconList, name).performClick();
        return JobTests.await(() -> wizard.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer) instanceof CouplingFragment c ? c : null);
    }

    private static MainActivity beaconsTab() throws Exception {
        registered();
        return openBeaconsTab();
    }

    /** A device with Bluetooth LE and the location and scan permissions, registered. */
    private static void registered() throws Exception {
        DeviceNetwork.online();
        JobTests.imageLoader();
        ActiveApp app = ActiveApp.Companion.getInstance();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN);
        JobTests.register("K7M2Q");
    }

    private static MainActivity openBeaconsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu_item_beacons);
        JobTests.until(() -> main.getVisibleFragment() instanceof BeaconListFragment);
        return main;
    }
}

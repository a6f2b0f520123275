/*
 * Drives the map tab of the main screen against the server that JobTestBase starts. Each test
 * opens the main screen through openMain, mapTab and readyMap. Every one of these helpers waits
 * through JobTests.await or until, which idle the main looper, because fragment transactions, the
 * map callback and the data loads finish later. The tests then press the tab's buttons, or build
 * the settings and search screens from the intents the tab records, and check the map: tracking
 * mode, camera, markers, polygons, device visibility and the selected field. Values such as the
 * camera position and the map type are checked from a second activity, so they have to outlive the
 * first one.
 */
package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.beacon3.TrackingMode;
import app.fieldlist.FieldSearchActivity;
import app.map.BeaconMapFragment;
import app.map.gps.GpsTrackManager;
import de.mimetro.active.gui.main.MainActivity;
import de.mimetro.active.gui.main.map.MapSettingsActivity;

/** The map tab's jobs, run from the main screen of a registered device. */
public class MapJobsTest extends JobTestBase {

    /** Opens the main screen of a registered device. */
    private static ActivityController<MainActivity> openMain() throws Exception {
        // Network and permissions come first, because registering goes through the app's online
        // check.
        JobTests.deviceReady();
        // register blocks until the app's register use case finishes, so the main screen opens on
        // a registered device.
        JobTests.register("K7M2Q");
        // setup() drives the activity through create, start and resume. The controller is returned
        // so a test can later pause, stop and destroy it.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The main screen's map tab, its first. */
    private static BeaconMapFragment mapTab(MainActivity main) {
        // findFragmentByTag returns null until the fragment transaction has run, which keeps await
        // polling.
        return JobTests.await(() -> (BeaconMapFragment) main.getSupportFragmentManager().findFragmentByTag("map"));
    }

    /** The map the tab shows, once it is ready and the map screen has set it up. */
    private static GoogleMap readyMap(BeaconMapFragment tab) {
        SupportMapFragment fragment = JobTests.await(() ->
                (SupportMapFragment) tab.getChildFragmentManager().findFragmentById(R.id.map_fragment));
        // getMapAsync may call back on a later looper turn, so the map is passed out through an
        // AtomicReference and then awaited.
        AtomicReference<GoogleMap> ready = new AtomicReference<>();
        fragment.getMapAsync(ready::set);
        GoogleMap map = JobTests.await(ready::get);
        // Reference equality makes sure the controller has set up this very map, not just any map.
        JobTests.until(() -> tab.getMapController() != null && tab.getMapController().googleMap == map);
        return map;
    }

    @Test
    public void theMapFollowsTheDeviceAndOpensWhereItWasLeft() throws Exception {
        ActivityController<MainActivity> main = openMain();
        GoogleMap map = readyMap(mapTab(main.get()));
        // The built-in location button is off, so the tab's own button (mapButtons.v) is the one
        // that changes tracking.
        assertTrue(map.isMyLocationEnabled());
        assertFalse(map.getUiSettings().isMyLocationButtonEnabled());
        // The location button switches the map to following the device.
        BeaconMapFragment tab = mapTab(main.get());
        // One press from the starting mode gives FOLLOW.
        tab.getBinding().mapButtons.v.performClick();
        assertEquals(TrackingMode.FOLLOW, tab.getSettingsViewModel().settings.getTrackingMode());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(52.27, 8.05), 15f));
        // A condition that is always true idles the looper once, so work queued by the camera move
        // runs before teardown.
        JobTests.until(() -> true);
        main.pause().stop().destroy();

        // A new activity in the same process has to read back the camera that the destroyed one
        // left.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        CameraPosition camera = readyMap(mapTab(again)).getCameraPosition();
        assertEquals(52.27, camera.target.latitude, 1e-6);
        assertEquals(8.05, camera.target.longitude, 1e-6);
        // Zoom is compared exactly, while latitude and longitude allow 1e-6 degrees.
        assertEquals(15f, camera.zoom, 0f);
    }

    @Test
    public void followingWithHeadingTurnsTheMapWithTheCompass() throws Exception {
        android.hardware.SensorManager sensors = (android.hardware.SensorManager)
                ActiveApp.Companion.getInstance().getSystemService(android.content.Context.SENSOR_SERVICE);
        // The rotation-vector sensor is added to the shadow sensor manager before the map opens,
        // because the test then watches for a listener on that manager.
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ROTATION_VECTOR));
        BeaconMapFragment tab = mapTab(openMain().get());
        readyMap(tab);
        // The location button: following, then following with the device's heading, then neither.
        tab.getBinding().mapButtons.v.performClick();
        tab.getBinding().mapButtons.v.performClick();
        assertEquals(TrackingMode.FOLLOW_WITH_HEADING, tab.getSettingsViewModel().settings.getTrackingMode());
        // The listener is registered later, so the test waits for it. The third press, below,
        // leaves both follow modes and waits for the listener to go.
        JobTests.until(() -> shadowOf(tab.getMapController().sensorManager).hasListener(tab.getMapController()));
        tab.getBinding().mapButtons.v.performClick();
        JobTests.until(() -> !shadowOf(tab.getMapController().sensorManager).hasListener(tab.getMapController()));
    }

    @Test
    public void theAccountsDevicesWithAPositionAreMarkedOnTheMap() throws Exception {
        GoogleMap map = readyMap(mapTab(openMain().get()));
        // Of the account's four devices, only the tablet has a known position.
        Marker tablet = JobTests.await(() -> map.getMarkers().stream()
                .filter(marker -> "dev-2".equals(marker.getTag())).findFirst().orElse(null));
        assertTrue(tablet.isVisible());
        assertEquals(52.27, tablet.getPosition().latitude, 0.01);
        assertEquals(10.52, tablet.getPosition().longitude, 0.01);
        // Only tagged markers are counted, so exactly one device has a marker.
        assertEquals(1, map.getMarkers().stream().filter(marker -> marker.getTag() != null).count());
    }

    @Test
    public void theAccountsFieldsAreDrawnAsPolygons() throws Exception {
        GoogleMap map = readyMap(mapTab(openMain().get()));
        // The account's two fields from the server, each drawn with its outline.
        List<Polygon> fields = JobTests.await(() -> map.getPolygons().size() == 2 ? map.getPolygons() : null);
        // The outline with five points is taken; orElseThrow fails the test if no polygon has
        // five.
        List<LatLng> outline = fields.stream().map(Polygon::getPoints).filter(points -> points.size() == 5).findFirst().orElseThrow();
        assertEquals(new LatLng(51.5402, 9.9301), outline.get(0));
        assertEquals(new LatLng(51.5431, 9.9352), outline.get(2));
    }

    /** Taps the toolbar's up arrow. */
    private static void up(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The up arrow is taken to be the first ImageButton child of the toolbar.
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no up arrow");
    }

    /** The map settings, as the map's settings button opens them. */
    private static Intent mapSettingsIntent(BeaconMapFragment tab) {
        // Under Robolectric the click starts nothing. The shadow records the intent, and
        // getNextStartedActivity consumes it, so each call sees only the next start.
        tab.getBinding().mapButtons.u.performClick();
        Intent started = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(MapSettingsActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void theMapSettingsKeepTheChosenMapType() throws Exception {
        BeaconMapFragment tab = mapTab(openMain().get());
        readyMap(tab);
        Intent started = mapSettingsIntent(tab);

        // Building the activity from the recorded intent hands it the same extras the tab sent.
        MapSettingsActivity settings = Robolectric.buildActivity(MapSettingsActivity.class, started).setup().get();
        // The map-type spinner has the id account_imageView.
        Spinner mapType = JobTests.await(() -> settings.findViewById(R.id.account_imageView));
        mapType.setSelection(1);
        // Idling once lets the selection listener run before the screen finishes.
        JobTests.until(() -> true);
        settings.finish();

        MapSettingsActivity again = Robolectric.buildActivity(MapSettingsActivity.class, started).setup().get();
        Spinner shown = JobTests.await(() -> again.findViewById(R.id.account_imageView));
        // The second screen has to restore position 1, so the choice was stored outside the first
        // activity.
        JobTests.until(() -> shown.getSelectedItemPosition() == 1);
    }

    @Test
    public void theMapSettingsUpArrowClosesThem() throws Exception {
        BeaconMapFragment tab = mapTab(openMain().get());
        readyMap(tab);
        MapSettingsActivity settings = Robolectric.buildActivity(MapSettingsActivity.class, mapSettingsIntent(tab)).setup().get();
        // The rows that navigate by the graph (Google Maps, map type, zoom level) keep the screen.
        for (int row : new int[]{R.id.imprint_setting_item, R.id.privacy_setting_item, R.id.map_settings_google_item}) {
            // The explicit <View> gives findViewById's generic result a target type inside the
            // lambda.
            JobTests.<View>await(() -> settings.findViewById(row)).performClick();
        }
        assertFalse(settings.isFinishing());
        up(settings.findViewById(R.id.toolbar));
        // isFinishing turns true only with the up arrow, not with any row tapped before it.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theMapFilterShowsTheDevicesChosen() throws Exception {
        // The content provider is installed before any screen opens, because Robolectric does not
        // install it from the manifest.
        JobTests.imageLoader();
        BeaconMapFragment tab = mapTab(openMain().get());
        readyMap(tab);
        // This overlay manager is the object later asked whether each device is shown.
        GpsTrackManager devices = JobTests.await(() -> tab.getMapController().overlayManager);
        MapSettingsActivity settings = Robolectric.buildActivity(MapSettingsActivity.class, mapSettingsIntent(tab)).setup().get();
        JobTests.<View>await(() -> settings.findViewById(R.id.map_settings_filter_item)).performClick();
        // The filter lists the account's devices, all chosen, the persons' phones under the persons'
        // heading after the machines; a tap leaves the tablet out of the map.
        ViewGroup list = JobTests.await(() -> settings.findViewById(R.id.list_view));
        // row returns the direct child of the list, so indexOfChild compares the rows' places in
        // the list, e.g. a person's phone must come after the People heading.
        int people = list.indexOfChild(JobTests.row(settings, R.id.list_view, "People"));
        assertTrue(list.indexOfChild(JobTests.row(settings, R.id.list_view, "Pixel of Anna")) > people);
        View tablet = JobTests.row(settings, R.id.list_view, "Tablet Fendt 724");
        assertTrue(list.indexOfChild(tablet) < people);
        tablet.performClick();
        // dev-1 staying visible shows that the tap removed only the tablet.
        JobTests.until(() -> !devices.isDeviceVisible("dev-2") && devices.isDeviceVisible("dev-1"));
        // Up returns to the map settings and keeps the choice; the reset action shows every device again.
        up(filterBar(settings));
        // The list leaving the view tree shows that up closed the filter, yet dev-2 stays hidden.
        JobTests.until(() -> settings.findViewById(R.id.list_view) == null);
        assertFalse(devices.isDeviceVisible("dev-2"));
        settings.findViewById(R.id.map_settings_filter_item).performClick();
        // The reset action runs through the filter toolbar's menu with no flags, and dev-2 must
        // show again.
        filterBar(settings).getMenu().performIdentifierAction(R.id.action_reset_filter, 0);
        JobTests.until(() -> devices.isDeviceVisible("dev-2") && settings.findViewById(R.id.list_view) == null);
    }

    /** The map filter's toolbar, once the filter shows over the map settings. */
    private static Toolbar filterBar(MapSettingsActivity settings) {
        // The toolbar is searched under the list's parent, so it is the filter's own bar and not
        // the settings' toolbar with the same id; while the list is absent this returns null and
        // await keeps polling.
        return JobTests.await(() -> settings.findViewById(R.id.list_view) == null ? null
                : ((View) settings.findViewById(R.id.list_view).getParent()).findViewById(R.id.toolbar));
    }

    @Test
    public void theMapShowsTheFieldsOfTheCulturesChosen() throws Exception {
        BeaconMapFragment tab = mapTab(openMain().get());
        readyMap(tab);
        // Both fields are loaded into the view model before the settings open.
        JobTests.until(() -> tab.getViewModel().itemsById.size() == 2);
        MapSettingsActivity settings = Robolectric.buildActivity(MapSettingsActivity.class, mapSettingsIntent(tab)).setup().get();
        JobTests.<View>await(() -> settings.findViewById(R.id.map_settings_cultures_item)).performClick();
        // The fields' cultures, all chosen; the grassland is left out and the choice saved.
        JobTests.row(settings, android.R.id.list, "Winterweizen");
        JobTests.row(settings, android.R.id.list, "Dauergrünland").performClick();
        ((ViewGroup) settings.findViewById(android.R.id.list).getParent()).getChildAt(1).performClick();
        // The list leaving the view tree shows that the dialog closed after the click on the
        // list's parent's second child.
        JobTests.until(() -> settings.findViewById(android.R.id.list) == null);
        // The map draws the wheat field in its crop's colour and the grassland as not chosen.
        JobTests.until(() -> tab.getViewModel().itemsById.get("field-2").selected);
        assertFalse(tab.getViewModel().itemsById.get("field-1").selected);
    }

    @Test
    public void aFieldPickedInTheSearchIsSelectedOnTheMap() throws Exception {
        BeaconMapFragment tab = mapTab(openMain().get());
        readyMap(tab);
        tab.requireView().findViewById(R.id.map_fab_search).performClick();
        // The search button's start is recorded by the shadow, and its intent builds the search
        // screen.
        Intent started = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(FieldSearchActivity.class.getName(), started.getComponent().getClassName());
        FieldSearchActivity search = Robolectric.buildActivity(FieldSearchActivity.class, started).setup().get();
        // The account's fields with an outline; the row of field 12 (winter wheat) is picked.
        JobTests.row(search, R.id.field_list, "12 | WW").performClick();
        assertTrue(search.isFinishing());
        JobTests.until(() -> tab.getMapController().featureManager.selectedItem != null);
        assertEquals("field-1", tab.getMapController().featureManager.selectedItem.getField().fieldId);
        // The selected field's outline has a stroke width of exactly 15.
        assertEquals(15f, tab.getMapController().featureManager.selectedItem.marker.getStrokeWidth(), 0f);
    }
}

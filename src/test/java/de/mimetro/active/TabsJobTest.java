package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.beacons.BeaconListFragment;
import app.map.BeaconMapFragment;
import de.mimetro.active.gui.main.MainActivity;

/** The main screen's tabs: the map first, the coupled beacons of the account on the beacons tab. */
public class TabsJobTest extends JobTestBase {

    @Test
    public void mapFirstThenTheBeaconsTabLoadsTheCoupledBeacons() throws Exception {
        JobTests.deviceReady();
        JobTests.register("K7M2Q");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment map = JobTests.await(() -> main.getSupportFragmentManager().findFragmentByTag("map"));
        assertTrue(map instanceof BeaconMapFragment);
        assertTrue(map.isVisible());

        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        nav.setSelectedItemId(R.id.menu_item_beacons);
        Fragment beacons = JobTests.await(() -> main.getVisibleFragment() instanceof BeaconListFragment
                ? main.getVisibleFragment() : null);
        assertTrue(map.isHidden());
        assertEquals(beacons, main.getSupportFragmentManager().getPrimaryNavigationFragment());
        // The account has no beacons yet: the list loads from the server and shows its empty page.
        View empty = beacons.requireView().findViewById(R.id.secondTag);
        JobTests.until(() -> empty.getVisibility() == View.VISIBLE);
        assertFalse(beacons.requireView().findViewById(R.id.firstTag).getVisibility() == View.VISIBLE);

        // Back on another tab returns to the map.
        main.onBackPressed();
        JobTests.until(() -> map.isVisible());
        assertEquals(R.id.menu_item_map, nav.getSelectedItemId());
    }
}

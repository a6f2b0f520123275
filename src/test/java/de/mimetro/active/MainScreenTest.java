package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import de.mimetro.active.gui.main.MainActivity;
import app.snackbar.PopupView;

/**
 * The main screen: bottom navigation with the map selected; with GPS switched off, the inbox badge
 * counts the one warning and the warning pops up at the top.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static {
        System.setProperty("kotlinx.coroutines.stacktrace.recovery", "false");
    }

    @Test
    public void mainScreenShowsTabsAndGpsWarning() throws Exception {
        shadowOf(ActiveApp.Companion.getInstance()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigation);
        assertNotNull(nav);
        assertEquals(View.VISIBLE, nav.getVisibility());
        assertEquals(R.id.menu_item_map, nav.getSelectedItemId());
        assertEquals(4, nav.getMenu().size());

        // No warning yet: the badge is there with nothing to count, so it stays hidden.
        BadgeDrawable badge = JobTests.await(() -> nav.getBadge(R.id.nav_inbox));
        assertFalse(badge.isVisible());
        assertNull(findPopup((ViewGroup) activity.getWindow().getDecorView()));

        // The user switches GPS off while the main screen is in front: the location manager calls
        // the app's watchers back (they are not registered while tracking is off, so call them).
        app.di.AppComponentHolder component =
                (app.di.AppComponentHolder) ActiveApp.Companion.getInstance().getAppComponent();
        app.location.LocationRepository watcher = (app.location.LocationRepository)
                ((app.app2app.App2AppComponentImpl) component.coreComponent).locationWatcherProvider.get();
        watcher.nativeProvider.onProviderDisabled(LocationManager.GPS_PROVIDER);
        watcher.playServiceProvider.onProviderDisabled(LocationManager.GPS_PROVIDER);

        PopupView popup = JobTests.await(() -> findPopup((ViewGroup) activity.getWindow().getDecorView()));
        assertEquals(1, badge.getNumber());
        assertTrue(badge.isVisible());
        assertNotNull("no warning popup", popup);
        assertTrue(shows(popup, activity.getString(R.string.warning_gps_disabled_title)));
    }

    private static boolean shows(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return true;
            if (child instanceof ViewGroup && shows((ViewGroup) child, text)) return true;
        }
        return false;
    }

    private static PopupView findPopup(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof PopupView) return (PopupView) child;
            if (child instanceof ViewGroup) {
                PopupView found = findPopup((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}

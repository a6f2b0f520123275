package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.component.ComponentImpl;
import app.map.BeaconMapFragment;
import de.mimetro.active.gui.logout.LogoutActivity;
import de.mimetro.active.gui.main.MainActivity;
import de.mimetro.active.gui.profile.ProfileActivity;
import de.mimetro.active.gui.registration.RegisterActivity;
import de.mimetro.active.gui.splash.SplashActivity;

/** The account's jobs: the profile reached by the map's fab, and signing the device out from it. */
public class AccountJobsTest extends JobTestBase {

    @Test
    public void deregisterFromTheProfileSignsOutAndTheNextStartRegisters() throws Exception {
        JobTests.deviceReady();
        ComponentImpl component = JobTests.register("K7M2Q");
        ProfileActivity profile = profileFromTheMap();

        // The profile's fab asks to deregister; confirming opens the logout screen.
        profile.getBinding().fab.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent toLogout = started(profile, LogoutActivity.class);
        assertTrue(profile.isFinishing());

        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class, toLogout).setup().get();
        Intent restart = started(logout, SplashActivity.class);
        assertTrue(SERVER.deregistered("dev-4"));
        assertFalse(component.settingsRepositoryProvider.get().isLoggedIn());

        // The next start goes to the register screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        started(splash, RegisterActivity.class);
    }

    @Test
    public void theProfileShowsTheRegisteredPersonsName() throws Exception {
        JobTests.deviceReady();
        JobTests.register("K7M2Q"); // dev-4, the phone of person-2, Jonas Keller
        ProfileActivity profile = profileFromTheMap();
        JobTests.until(() -> "Jonas Keller".contentEquals(profile.getBinding().tvName.getText()));
        assertEquals(profile.getString(R.string.profile_type_person), profile.getBinding().tvFarmTitle.getText().toString());
    }

    /** The map's fab gets its click once the profile type is known; it opens the profile. */
    private static ProfileActivity profileFromTheMap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BeaconMapFragment map = JobTests.await(() ->
                (BeaconMapFragment) main.getSupportFragmentManager().findFragmentByTag("map"));
        JobTests.until(() -> map.getBinding().getFab().hasOnClickListeners());
        map.getBinding().getFab().performClick();
        Intent toProfile = started(main, ProfileActivity.class);
        return Robolectric.buildActivity(ProfileActivity.class, toProfile).setup().get();
    }

    @Test
    public void aDeviceRemovedOnThePortalIsSignedOutWithTheReason() throws Exception {
        JobTests.deviceReady();
        JobTests.register("4711-0815");
        // Removed on the portal: the main screen's requests are refused, and so is the token refresh.
        SERVER.removeDevice("dev-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent toLogout = started(main, LogoutActivity.class);
        assertEquals(LogoutActivity.DeregisterReason.AUTH, toLogout.getSerializableExtra(LogoutActivity.EXTRA_DEREGISTER_REASON));

        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class, toLogout).setup().get();
        Intent restart = started(logout, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        Intent register = started(splash, RegisterActivity.class);
        assertEquals(LogoutActivity.DeregisterReason.AUTH, register.getSerializableExtra(LogoutActivity.EXTRA_DEREGISTER_REASON));
    }

    @Test
    public void anExpiredAccessTokenIsRenewedAndTheRequestRepeated() throws Exception {
        JobTests.deviceReady();
        JobTests.register("K7M2Q");
        SERVER.addBeacon("acc-1", JobTests.coupledBeacon("0c3e4a5b-6d7e-4f80-9a1b-2c3d4e5f6a7b", 5, 6, "MACHINE", "machine-1", "Deutz Tag"));
        // The access token runs out; the beacons tab's request is refused, the token renewed
        // with the refresh token and the request sent again.
        SERVER.expireAccessTokens();
        JobTests.imageLoader();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottomNavigation))
                .setSelectedItemId(R.id.menu_item_beacons);
        JobTests.row(main, R.id.beaconManagementCoupledBeaconList, "Deutz Tag");
    }

    /** The screen of kind {@code screen} that {@code from} opened; other intents it started (permission requests, the opt-in) are passed over. */
    static Intent started(Activity from, Class<?> screen) {
        return JobTests.await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName()))) {
                System.err.println("passed over: " + next);
                return null;
            }
            return next;
        });
    }
}

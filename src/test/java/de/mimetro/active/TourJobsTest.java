package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import app.welcome.WelcomePagerAdapter;
import de.mimetro.active.gui.main.MainActivity;
import de.mimetro.active.gui.splash.SplashActivity;
import de.mimetro.active.gui.updatetour.UpdateTourActivity;
import de.mimetro.active.gui.welcometour.WelcomeTourActivity;

/** The welcome tour (profile type to the server, onboarding) and the update tour, from the splash on. */
public class TourJobsTest extends JobTestBase {

    @Test
    public void newUserChoosesTypeThenSeesTheUpdateTourOnceAndLandsInMain() throws Exception {
        DeviceNetwork.online();
        WelcomeTourActivity tour = registeredUserOpensTheTour();
        WelcomePagerAdapter pages = (WelcomePagerAdapter) tour.getBinding().pager.getAdapter();
        // A machine user first chooses the machine's type; the choice goes to the server.
        choose(pages, R.id.welcome_tour_profile_harvester);
        JobTests.until(() -> tour.getBinding().pager.getCurrentItem() == 1);
        assertEquals(View.VISIBLE, tour.getBinding().welcomeClose.getVisibility());
        assertEquals("HARVESTER", SERVER.profileOf("dev-2"));
        TextView title = pages.getItem(1).requireView().findViewById(R.id.welcome_tour_done_title);
        JobTests.until(() -> title.getText().toString().contains(tour.getString(R.string.profile_type_harvester)));

        // The user pages through and closes the tour.
        while (tour.getBinding().nextButton.getVisibility() == View.VISIBLE) {
            tour.getBinding().nextButton.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(pages.getCount() - 1, tour.getBinding().pager.getCurrentItem());
        // Closed on a first start, it goes on: the stored version ("0" on a fresh install) is not this one,
        // so the update tour opens.
        tour.getBinding().welcomeClose.performClick();
        assertEquals(UpdateTourActivity.class.getName(), shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
        UpdateTourActivity update = Robolectric.buildActivity(UpdateTourActivity.class).setup().get();
        update.findViewById(R.id.update_tour_fab).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertTrue(update.isFinishing());

        // Onboarded and seen: the next start goes straight to the main screen.
        List<String> started = startedBySplash();
        assertTrue(started.toString(), started.contains(MainActivity.class.getName()));
        assertFalse(started.contains(UpdateTourActivity.class.getName()));
    }

    @Test
    public void offlineTheChoiceIsNotSentAndTheTourStaysLocked() throws Exception {
        WelcomeTourActivity tour = registeredUserOpensTheTour();
        choose((WelcomePagerAdapter) tour.getBinding().pager.getAdapter(), R.id.welcome_tour_profile_scale);
        View text = tour.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(tour.getString(R.string.error_http_connectivity), ((TextView) text).getText().toString());
        assertEquals(View.GONE, tour.getBinding().welcomeClose.getVisibility());
        assertTrue(startedBySplash().contains(WelcomeTourActivity.class.getName()));
    }

    /** Registers as the app does (its use case, a TAN of tans.json: dev-2, a machine); the splash opens the tour. */
    static WelcomeTourActivity registeredUserOpensTheTour() throws InterruptedException {
        JobTests.register("1234-5678");
        assertTrue(startedBySplash().contains(WelcomeTourActivity.class.getName()));
        WelcomeTourActivity tour = Robolectric.buildActivity(WelcomeTourActivity.class).setup().get();
        JobTests.until(() -> tour.getBinding().pager.getAdapter() != null);
        return tour;
    }

    /** Checks a type on the profile page and continues. */
    static void choose(WelcomePagerAdapter pages, int option) {
        View profilePage = pages.getItem(0).requireView();
        profilePage.findViewById(option).performClick();
        profilePage.findViewById(R.id.welcome_tour_profile_continue).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Starts the app again: the classes the splash opened (newest first). */
    static List<String> startedBySplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        JobTests.until(splash::isFinishing);
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) names.add(i.getComponent().getClassName());
        return names;
    }
}

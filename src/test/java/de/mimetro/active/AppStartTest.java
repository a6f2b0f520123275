/*
 * Starts the app under Robolectric as on a first launch. It checks that the application object is
 * ActiveApp with a built component. It also checks that the splash screen, with no registration
 * yet, starts the opt-in and register screens and then finishes.
 */
package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.mimetro.active.gui.AnalyticsOptInActivity;
import de.mimetro.active.gui.registration.RegisterActivity;
import de.mimetro.active.gui.splash.SplashActivity;

/** The app as a user first meets it: ActiveApp builds its component, the splash routes. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartOpensRegisterWithTheOptInOnTop() {
        // Robolectric creates the manifest's application class, so this confirms that ActiveApp
        // was the one used.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ActiveApp);
        assertNotNull(ActiveApp.Companion.getInstance().getAppComponent());

        // setup() takes the activity through create, start and resume, so the splash screen's
        // routing has run or been scheduled by the time this returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Newest first: the opt-in screen goes on top of the register screen.
        Intent top = JobTests.await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(AnalyticsOptInActivity.class.getName(), top.getComponent().getClassName());
        // This is read without waiting: the register intent must already be queued once the opt-in
        // intent has appeared.
        Intent below = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), below.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import de.mimetro.active.gui.AnalyticsOptInActivity;
import de.mimetro.active.gui.registration.RegisterActivity;
import de.mimetro.active.gui.splash.SplashActivity;
import de.mimetro.active.gui.welcometour.WelcomeTourActivity;
import server.Server;

/** Start jobs as a user runs them: the analytics opt-in, and registering with a TAN against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {
    static Server server;

    /** Before the first application is created: the app reads the server's address when it builds its clients. */
    @BeforeClass
    public static void startServer() throws IOException {
        server = JobTests.startServer();
    }

    /** Each test is a fresh app process: the process-wide locator of an earlier test's app goes. */
    @Before
    public void freshProcess() {
        JobTests.freshProcess();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void optInChoiceIsStoredAndTheSplashNoLongerAsks() {
        AnalyticsOptInActivity optIn = Robolectric.buildActivity(AnalyticsOptInActivity.class).setup().get();
        optIn.binding.btnAcceptAll.performClick();
        assertTrue(optIn.isFinishing());
        SharedPreferences prefs = prefs();
        assertTrue(prefs.getBoolean("TRACKING_ON_KEY", false));
        assertTrue(prefs.getBoolean("TRACKING_PRIVACY_SCREEN_SEEN", false));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(RegisterActivity.class.getName(), JobTests.await(() -> shadowOf(splash).getNextStartedActivity()).getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void goodTanRegistersAndOpensTheWelcomeTour() {
        // Typed in lower case; the field's all-caps filter makes it the TAN K7M2Q of stubs/server/data/tans.json.
        RegisterActivity register = submit("k7m2q");
        Intent tour = JobTests.await(() -> shadowOf(register).getNextStartedActivity());
        assertEquals(WelcomeTourActivity.class.getName(), tour.getComponent().getClassName());
        assertTrue(register.isFinishing());

        // The stored tokens and profile make the next start a registered one: the splash opens the
        // tour (under the opt-in, not answered here) instead of the register screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(AnalyticsOptInActivity.class.getName(), JobTests.await(() -> shadowOf(splash).getNextStartedActivity()).getComponent().getClassName());
        assertEquals(WelcomeTourActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void wrongTanShowsTheErrorAndStays() {
        // The stand-in refuses an unknown TAN with 400 invalid_grant: the screen says the TAN is wrong.
        RegisterActivity register = submit("ZZZZZ");
        TextView message = JobTests.await(() -> snackbarText(register));
        assertEquals(register.getString(R.string.register_error_tan_invalid), message.getText().toString());
        assertNull(shadowOf(register).getNextStartedActivity());
        assertFalse(register.isFinishing());
    }

    @Test
    public void helpShowsTheTutorialWithItsFaqLinkAndCloses() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.getBinding().btnHelp.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, register.getBinding().fragmentContainer.getVisibility());
        register.getBinding().btnFaqTutorial.performClick();
        assertEquals(register.getString(R.string.register_help_url), next(register).getData().toString());
        register.getBinding().btnCloseTutorial.performClick();
        assertEquals(View.GONE, register.getBinding().fragmentContainer.getVisibility());
    }

    // ---- helpers ----

    static RegisterActivity submit(String tan) {
        DeviceNetwork.online();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.getBinding().codeInput.setText(tan);
        register.getBinding().btnSubmit.performClick();
        return register;
    }

    static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    static TextView snackbarText(Activity activity) {
        View found = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return found instanceof TextView ? (TextView) found : null;
    }
}

package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import de.mimetro.active.gui.main.MainActivity;
import de.mimetro.active.gui.main.UserMessageActivity;

/** The user message of the app's version (the kill switch), as the main screen opens it. */
public class UserMessageJobsTest extends JobTestBase {

    @Test
    public void theVersionsMessageOpensOnceFromTheMainScreen() throws Exception {
        JobTests.deviceReady();
        JobTests.register("K7M2Q");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = JobTests.await(() -> messageScreen(main));
        UserMessageActivity message = Robolectric.buildActivity(UserMessageActivity.class, intent).setup().get();
        assertEquals("New in 2.2.10", message.getTitle().toString());
        TextView text = (TextView) ((ViewGroup) message.findViewById(R.id.um_content_frame)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("Welcome to version 2.2.10."));

        // It is to be shown once: the next start of the main screen opens nothing.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertNull(messageScreen(again));
    }

    /** The server holds the version's message in German and English only: a French device gets none. */
    @Test
    @Config(qualifiers = "fr")
    public void noMessageForTheDeviceOpensNothing() throws Exception {
        JobTests.deviceReady();
        JobTests.register("K7M2Q");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertNull(messageScreen(main));
        assertTrue(JobTests.await(() -> main.getSupportFragmentManager().findFragmentByTag("map")).isVisible());
    }

    /** The intent that opened the user message screen, out of those the screen started, or null. */
    private static Intent messageScreen(MainActivity main) {
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity())
            if (i.getComponent() != null && i.getComponent().getClassName().equals(UserMessageActivity.class.getName())) return i;
        return null;
    }

    /** Gives the app's background work a second to open anything it would. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}

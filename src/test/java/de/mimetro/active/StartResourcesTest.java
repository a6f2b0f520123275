/*
 * Checks that the portraitOnly boolean resolves to true in the default configuration and to false
 * when the sw600dp qualifier applies, so the screen-width resource folder decides it.
 */
package de.mimetro.active;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start locks phones to portrait (AbstractActivity reads R.bool.portraitOnly); tablets turn freely. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartResourcesTest {

    @Test
    public void phonesArePortraitOnly() {
        assertTrue(RuntimeEnvironment.getApplication().getResources().getBoolean(R.bool.portraitOnly));
    }

    /**
     * Robolectric applies this qualifier to this test only, which selects the resources for
     * screens at least 600dp wide.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletsAreNot() {
        assertFalse(RuntimeEnvironment.getApplication().getResources().getBoolean(R.bool.portraitOnly));
    }
}

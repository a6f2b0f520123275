package de.mimetro.active;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * What the job test classes share: the stand-in server, started before the first application is
 * created (the app reads its address when it builds its clients), and a fresh app process after
 * each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    static Server SERVER;

    @BeforeClass
    public static void startServer() throws Exception {
        SERVER = JobTests.startServer();
    }

    @AfterClass
    public static void stopServer() {
        SERVER.stop();
    }

    /** The next test's app is a new process: the process-wide API locator goes with this one. */
    @After
    public void endProcess() {
        JobTests.freshProcess();
    }
}

package de.mimetro.active;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.shadows.ShadowLooper;

import app.api2.ServiceLocator;
import app.component.ComponentImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import server.Server;

/**
 * What the job tests share: the stand-in server, set up before the app is created; a fresh app
 * process for each test; registering as the app does; waiting for the app's background work.
 */
final class JobTests {
    private JobTests() {
    }

    /** Starts the stand-in server and points the app at it; call before the application is created. */
    static Server startServer() throws IOException {
        System.setProperty("kotlinx.coroutines.stacktrace.recovery", "false");
        Server server = Server.start(0);
        System.setProperty("active.server", "http://127.0.0.1:" + server.port() + "/");
        DeviceKeyStoreProvider.install();
        freshProcess();
        return server;
    }

    /** Each test's app is a new process: the process-wide API locator of an earlier app goes. */
    static void freshProcess() {
        ServiceLocator.instance = null;
    }

    /** Registers with the app's own use case, off the main thread as the register screen runs it. */
    static ComponentImpl register(String tan) throws InterruptedException {
        ComponentImpl component = (ComponentImpl) ActiveApp.Companion.getInstance().getAppComponent();
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> component.getSyncUseCase().register(tan, cont));
        return component;
    }

    /** Idles the main looper until the background Rx/coroutine work yields a value (up to 10 s). */
    static <T> T await(Supplier<T> poll) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            T value = poll.get();
            if (value != null) return value;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("nothing happened within 10 s");
    }

    /** Idles the main looper until the background work has done its part (up to 10 s). */
    static void until(BooleanSupplier done) {
        await(() -> done.getAsBoolean() ? Boolean.TRUE : null);
    }
}

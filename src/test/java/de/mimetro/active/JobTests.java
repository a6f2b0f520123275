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

    /** The row of the screen's list that shows the text, once the list lays it out (up to 10 s). */
    static android.view.View row(android.app.Activity screen, int list, String text) {
        androidx.recyclerview.widget.RecyclerView rows = await(() -> screen.findViewById(list));
        return await(() -> {
            rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1000, 2000);
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            rows.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            android.view.View row = found.isEmpty() ? null : found.get(0);
            while (row != null && row.getParent() != rows) row = (android.view.View) row.getParent();
            return row;
        });
    }

    /** An online device with the location and Bluetooth-scan permissions granted. */
    static void deviceReady() {
        DeviceNetwork.online();
        org.robolectric.Shadows.shadowOf(ActiveApp.Companion.getInstance()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.BLUETOOTH_SCAN);
    }

    /**
     * The app in the foreground, as the process lifecycle reports it to ActiveApp's observer (its
     * owner is one per test JVM here, not one per app, so its state is set afresh).
     */
    static void foreground() {
        androidx.lifecycle.LifecycleRegistry process = (androidx.lifecycle.LifecycleRegistry)
                androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
        process.setCurrentState(androidx.lifecycle.Lifecycle.State.RESUMED);
    }

    /** The image loader's provider, installed as the platform does for the manifest (Robolectric installs none itself). */
    static void imageLoader() {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "de.mimetro.active.com.squareup.picasso");
    }

    /** A manually coupled beacon as the server keeps it (an ApiBeacon map). */
    static java.util.Map<String, Object> coupledBeacon(String uuid, long major, long minor, String type,
            String externalId, String name) {
        return new java.util.LinkedHashMap<>(java.util.Map.of("hardwareUUID", uuid, "hardwareMajorId", major,
                "hardwareMinorId", minor, "beaconType", type, "externalId", externalId,
                "metadata", java.util.Map.of("name", name, "couplingType", "MANUAL"), "supplyAssignments", java.util.List.of()));
    }
}

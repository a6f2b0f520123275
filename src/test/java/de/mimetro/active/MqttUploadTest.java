/*
 * Runs the app under Robolectric against a local test server and a broker process started once per
 * class, and checks its MQTT uploads. The first test subscribes a Paho client to the device-data
 * topics, registers a device, starts tracking from the map's start/stop button, runs the service
 * that button asks for, and feeds GPS fixes until a message carrying the position arrives. The
 * second test points the app at a port where nothing listens, stores one position, and checks that
 * it stays pending and that nothing reaches RxJava's global error handler. Both tests pass the
 * broker address through the system property active.broker before registering, and keep the upload
 * repository in sync so the per-test cleanup can stop it.
 */
package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Button;
import app.map.BeaconMapFragment;
import de.mimetro.active.gui.main.MainActivity;
import de.mimetro.active.network.mqtt.MqttService;
import app.component.ComponentImpl;
import app.di.AppComponentHolder;
import app.sync.SyncRepository;
import core.model.Beacon2;
import core.model.CorePosition;
import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.Server;

/** A registered device's tracked positions go to the MQTT broker (a local mosquitto) while its tracking service runs. */
@RunWith(RobolectricTestRunner.class)
public class MqttUploadTest {
    static Server SERVER;
    static Process BROKER;
    static int BROKER_PORT;
    SyncRepository sync;

    /** The stand-in server and a broker of our own (mosquitto 2 without a config: localhost, anonymous). */
    @BeforeClass
    public static void startServers() throws Exception {
        SERVER = JobTests.startServer();
        // Binding port 0 makes the system pick a free port; the socket closes at once so the
        // broker can bind that port.
        try (ServerSocket free = new ServerSocket(0)) { BROKER_PORT = free.getLocalPort(); }
        BROKER = new ProcessBuilder("/usr/sbin/mosquitto", "-p", String.valueOf(BROKER_PORT))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Tries at most 100 times, 50 ms apart, about 5 s in all; if the broker never answers, the
        // loop just ends and setup carries on.
        for (int i = 0; i < 100; i++) { // until it listens
            try (Socket up = new Socket("127.0.0.1", BROKER_PORT)) { break; } catch (java.io.IOException notYet) { Thread.sleep(50); }
        }
    }

    @AfterClass
    public static void stopServers() throws Exception {
        // Cleared so later test classes in the same JVM do not read this broker's address.
        System.clearProperty("active.broker");
        BROKER.destroy();
        SERVER.stop();
    }

    @After
    public void endProcess() { // the next test's app is a new process
        // Null when a test failed before it set sync.
        if (sync != null) sync.stop();
        // Removes the error handler the second test installs.
        RxJavaPlugins.reset();
        JobTests.freshProcess();
    }

    @Test
    public void trackingFromTheMapPublishesThePositionToTheDevicesTopic() throws Exception {
        BlockingQueue<String> received = new ArrayBlockingQueue<>(10);
        MqttClient listener = new MqttClient("tcp://127.0.0.1:" + BROKER_PORT, "listener", new MemoryPersistence());
        listener.connect();
        // The trailing # matches every subtopic; each message is queued as topic, space, payload,
        // so one string can be checked for both.
        listener.subscribe("post/v1/data/devicedata/#", (topic, m) -> received.add(topic + " " + new String(m.getPayload(), "UTF-8")));
        System.setProperty("active.broker", "tcp://127.0.0.1:" + BROKER_PORT); // LocationDataSourceImpl.getBrokerUrl
        JobTests.deviceReady();
        ShadowApplication app = shadowOf(ActiveApp.Companion.getInstance());
        ComponentImpl component = JobTests.register("1234-5678"); // dev-2 of account acc-1
        sync = ((AppComponentHolder) component).fieldRepository().mqttRepository;
        JobTests.foreground();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BeaconMapFragment map = JobTests.await(() ->
                (BeaconMapFragment) main.getSupportFragmentManager().findFragmentByTag("map"));
        Button startStop = map.getBinding().getStartStopFab();
        JobTests.until(startStop::hasOnClickListeners);
        startStop.performClick();
        // Waits until the click has asked for a service, then creates it and delivers that intent
        // by hand.
        Intent start = JobTests.await(() -> ServiceJobsTest.service(app));
        Robolectric.buildService(MqttService.class, start).create().startCommand(0, 1);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.5201);
        here.setLongitude(13.4049);
        try {
            String m = null;
            // Polls for at most 60 rounds of 500 ms, about 30 s; messages without a latitude, such
            // as the upload sent before any fix, are passed over.
            for (int i = 0; i < 60 && (m == null || !m.contains("latitude")); i++) { // uploads go every 20 s, the first before any fix
                // Gives each simulated fix the current time.
                here.setTime(System.currentTimeMillis());
                shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
                // Runs queued main-thread work so the location listener gets the fix.
                ShadowLooper.idleMainLooper();
                m = received.poll(500, TimeUnit.MILLISECONDS);
            }
            // m is the failure message, so a failure shows the last text received, or null if
            // nothing came.
            assertTrue(m, m != null && m.startsWith("post/v1/data/devicedata/account/acc-1/device/dev-2 {")
                    && m.contains("\"latitude\":52.5201,\"longitude\":13.4049"));
            // Waits until the repository reports no pending positions.
            JobTests.until(() -> sync.getPendingCount().blockingFirst() == 0); // what was sent is no longer pending
        } finally {
            // In finally so the listener disconnects even when an assertion fails.
            listener.disconnect();
        }
    }

    @Test
    public void withoutABrokerThePositionStaysPendingAndNothingFails() throws Exception {
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Unhandled RxJava errors are collected here instead of being thrown.
        RxJavaPlugins.setErrorHandler(errors::add); // where an unhandled upload error would end (a crash on a device)
        registeredDeviceStoresAPosition("tcp://127.0.0.1:1"); // nothing listens there: connection refused
        sync.start();
        // Gives the upload attempt two seconds to fail against the refused connection.
        Thread.sleep(2000);
        assertEquals(errors.toString(), 0, errors.size());
        // The one position stored by the helper is still waiting.
        assertEquals(1, (int) sync.getPendingCount().blockingFirst());
    }

    /** Registers with the app's use case (dev-2 of account acc-1), stores a position with a beacon as tracking does (into sync). */
    void registeredDeviceStoresAPosition(String broker) throws InterruptedException {
        System.setProperty("active.broker", broker); // LocationDataSourceImpl.getBrokerUrl
        ComponentImpl component = JobTests.register("1234-5678");
        sync = ((AppComponentHolder) component).fieldRepository().mqttRepository; // tracking uploads through it
        Beacon2 beacon = new Beacon2("f7826da6-4fa2-4e98-8024-bc5b71e0893e", 12, 7, null, Beacon2.Kind.UNKNOWN, "", null, null,
                new ArrayList<>(), Beacon2.Status.ONLINE, 1.5, null, Collections.emptyList(), Beacon2.CouplingType.AUTOMATIC);
        // blockingAwait returns only after the store has finished on the io scheduler, so the
        // test's later steps find the position.
        Completable.fromAction(() -> sync.upload(new CorePosition(1_700_000_000_000L, 52.5201, 13.4049), Collections.singletonList(beacon)))
                .subscribeOn(Schedulers.io()).blockingAwait(); // tracking stores on its io scheduler
    }
}

package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api2.ServiceLocator;
import app.component.ComponentImpl;
import app.di.AppComponentHolder;
import app.sync.SyncRepository;
import core.model.Beacon2;
import core.model.CorePosition;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import server.Server;

/** A registered device's tracked position with its beacon goes to the MQTT broker (a local mosquitto). */
@RunWith(RobolectricTestRunner.class)
public class MqttUploadTest {
    static Server SERVER;
    static Process BROKER;
    static int BROKER_PORT;

    static {
        System.setProperty("kotlinx.coroutines.stacktrace.recovery", "false");
    }

    /** The stand-in server and a broker of our own (mosquitto 2 without a config: localhost, anonymous). */
    @BeforeClass
    public static void startServers() throws Exception {
        SERVER = Server.start(0);
        System.setProperty("active.server", "http://127.0.0.1:" + SERVER.port() + "/");
        try (ServerSocket free = new ServerSocket(0)) {
            BROKER_PORT = free.getLocalPort();
        }
        BROKER = new ProcessBuilder("/usr/sbin/mosquitto", "-p", String.valueOf(BROKER_PORT))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        for (int i = 0; i < 100; i++) {
            try (Socket s = new Socket("127.0.0.1", BROKER_PORT)) {
                break;
            } catch (java.io.IOException notYet) {
                Thread.sleep(50);
            }
        }
        System.setProperty("active.broker", "tcp://127.0.0.1:" + BROKER_PORT);
        DeviceKeyStoreProvider.install();
        ServiceLocator.instance = null; // built by earlier test classes' apps against other hosts
    }

    @AfterClass
    public static void stopServers() throws Exception {
        System.clearProperty("active.broker");
        BROKER.destroy();
        BROKER.waitFor(5, TimeUnit.SECONDS);
        SERVER.stop();
    }

    @After
    public void endProcess() {
        ServiceLocator.instance = null;
    }

    @Test
    public void registeredDeviceSendsItsPositionWithBeaconsToItsTopic() throws Exception {
        ComponentImpl component = (ComponentImpl) ActiveApp.Companion.getInstance().getAppComponent();
        BuildersKt.runBlocking(Dispatchers.getIO(), // off the main thread, as the register screen runs it
                (scope, cont) -> component.getSyncUseCase().register("1234-5678", cont));

        // What the tracking pipeline uploads through: the use case's sync repository.
        SyncRepository sync = ((AppComponentHolder) component).fieldRepository().mqttRepository;
        BlockingQueue<String[]> received = new ArrayBlockingQueue<>(10);
        MqttClient listener = new MqttClient("tcp://127.0.0.1:" + BROKER_PORT, "listener", new MemoryPersistence());
        listener.connect();
        listener.subscribe("post/v1/data/devicedata/#", (topic, message) ->
                received.add(new String[] {topic, new String(message.getPayload(), "UTF-8")}));

        Beacon2 beacon = new Beacon2("f7826da6-4fa2-4e98-8024-bc5b71e0893e", 12, 7, null, Beacon2.Kind.UNKNOWN, "", null, null,
                new ArrayList<>(Collections.singletonList(new Beacon2.Detection(1_700_000_000_000L, Beacon2.Range.NEAR, -63))),
                Beacon2.Status.ONLINE, 1.5, null, Collections.emptyList(), Beacon2.CouplingType.AUTOMATIC);
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> { // the tracking pipeline stores on its io scheduler
            sync.upload(new CorePosition(1_700_000_000_000L, 52.5201, 13.4049), Collections.singletonList(beacon));
            return null;
        });
        sync.start();
        try {
            String[] message = received.poll(10, TimeUnit.SECONDS);
            assertNotNull("nothing published within 10 s", message);
            assertEquals("post/v1/data/devicedata/account/acc-1/device/dev-2", message[0]);
            assertTrue(message[1], message[1].contains("52.5201") && message[1].contains("13.4049"));
            assertTrue(message[1], message[1].contains("f7826da6-4fa2-4e98-8024-bc5b71e0893e"));
            assertTrue(message[1], message[1].contains("\"distance\":1.5"));
            // Sent positions are no longer pending.
            for (int i = 0; i < 100 && sync.getPendingCount().blockingFirst() > 0; i++) Thread.sleep(50);
            assertEquals(0, (int) sync.getPendingCount().blockingFirst());
        } finally {
            sync.stop();
            listener.disconnect();
            listener.close();
        }
    }
}

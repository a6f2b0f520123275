package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import app.component.ComponentImpl;
import app.map.BeaconMapFragment;
import app.service.ServiceController;
import app.usecase.LocationUseCase;
import de.mimetro.active.gui.main.MainActivity;
import de.mimetro.active.network.mqtt.MqttService;
import powersupply.PowerSupplyChangeReceiver;

/** The tracking foreground service, and the boot and power-supply receivers. */
public class ServiceJobsTest extends JobTestBase {

    @Test
    public void trackingFromTheMapRunsTheServiceUntilItIsSwitchedOff() throws Exception {
        JobTests.deviceReady();
        ShadowApplication app = shadowOf(ActiveApp.Companion.getInstance());
        JobTests.register("K7M2Q");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BeaconMapFragment map = JobTests.await(() ->
                (BeaconMapFragment) main.getSupportFragmentManager().findFragmentByTag("map"));
        Button startStop = map.getBinding().getStartStopFab();
        JobTests.until(startStop::hasOnClickListeners);
        assertEquals(null, service(app));

        startStop.performClick();
        Intent start = JobTests.await(() -> service(app));
        assertEquals(ServiceController.StartInfo.TRACKING, start.getSerializableExtra("serviceStartIntent"));
        MqttService service = Robolectric.buildService(MqttService.class, start).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // The button offers to stop once the map sees tracking on; the service keeps running.
        JobTests.until(() -> main.getString(R.string.stop_tracking).contentEquals(startStop.getText()));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertFalse(shadowOf(service).isStoppedBySelf());

        // Tracking off, nothing cached and no power-supply tracking: the service stops itself.
        startStop.performClick();
        JobTests.until(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void afterBootThePowerSupplyStartsAndStopsTracking() throws Exception {
        JobTests.deviceReady();
        ShadowApplication app = shadowOf(ActiveApp.Companion.getInstance());
        // A machine's device: people carry their phones, so only other profiles track on power.
        ComponentImpl component = JobTests.register("1234-5678");
        // The app information's switch: track while the phone is on external power.
        component.settingsRepositoryProvider.get().setAutoSync(true);
        LocationUseCase location = component.locationUseCaseProvider.get();

        ActiveApp.Companion.getInstance().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent power = JobTests.await(() -> service(app));
        assertEquals(ServiceController.StartInfo.POWER, power.getSerializableExtra("serviceStartIntent"));
        JobTests.until(() -> app.getRegisteredReceivers().stream()
                .anyMatch(r -> r.broadcastReceiver instanceof PowerSupplyChangeReceiver));
        assertFalse(location.isTrackingEnabled());

        ActiveApp.Companion.getInstance().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        JobTests.until(location::isTrackingEnabled);
        ActiveApp.Companion.getInstance().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        JobTests.until(() -> !location.isTrackingEnabled());
    }

    @Test
    public void aWarningWhileTrackingBecomesANotificationThatOpensTheMainScreen() throws Exception {
        JobTests.deviceReady();
        ComponentImpl component = JobTests.register("K7M2Q");
        component.locationUseCaseProvider.get().setTrackingEnabled(true);
        // As the platform does for the provider in the manifest (Robolectric installs none itself).
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "de.mimetro.active.androidx-startup");
        // The user leaves the main screen; the app tracks on in the background.
        org.robolectric.android.controller.ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // GPS is switched off.
        app.location.LocationRepository watcher = (app.location.LocationRepository)
                ((app.app2app.App2AppComponentImpl) component.coreComponent).locationWatcherProvider.get();
        watcher.nativeProvider.onProviderDisabled(android.location.LocationManager.GPS_PROVIDER);
        watcher.playServiceProvider.onProviderDisabled(android.location.LocationManager.GPS_PROVIDER);

        android.app.NotificationManager manager = (android.app.NotificationManager)
                ActiveApp.Companion.getInstance().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The warning's notification, beside the tracking service's own.
        String title = ActiveApp.Companion.getInstance().getString(R.string.warning_gps_disabled_title);
        android.app.Notification warning = JobTests.await(() -> shadowOf(manager).getAllNotifications().stream()
                .filter(n -> title.equals(String.valueOf(shadowOf(n).getContentTitle()))).findFirst().orElse(null));
        Intent open = shadowOf(warning.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(open.getExtras().get("DATA_START_FROM_NOTIFICATION"));
    }

    /** The next start of the tracking service, if any; other services' starts are passed over. */
    static Intent service(ShadowApplication app) {
        for (Intent next = app.getNextStartedService(); next != null; next = app.getNextStartedService()) {
            if (MqttService.class.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }
}

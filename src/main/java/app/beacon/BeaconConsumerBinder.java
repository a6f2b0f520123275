package app.beacon;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import le.i_2;

import org.altbeacon.beacon.BeaconConsumer;

/**
 * Adapts the scanner's application context to BeaconConsumer, so binding to the beacon service
 * always uses the application context.
 */
public final class BeaconConsumerBinder implements BeaconConsumer {
    public final wc.o_2<Boolean> emitter;
    public final BeaconScannerImpl scanner;

    /**
     * The constructor only accepts id.d_2.a_2, so the casts in onBeaconServiceConnect hold.
     */
    public BeaconConsumerBinder(BeaconScannerImpl beaconScanner, id.d_2.a_2 emitter) {
        this.emitter = emitter;
        this.scanner = beaconScanner;
    }

    @Override
    public final boolean bindService(Intent intent, ServiceConnection serviceConnection, int i) {
        i_2.f(intent, "intent");
        i_2.f(serviceConnection, "serviceConnection");
        si.a_2.a.b("oneService bin beacon sceanner");
        return this.scanner.context.bindService(intent, serviceConnection, i);
    }

    @Override
    public final Context getApplicationContext() {
        return this.scanner.context;
    }

    /**
     * Emits true once and then completes the emitter, so subscribers see a single connection
     * signal.
     */
    @Override
    public final void onBeaconServiceConnect() {
        si.a_2.a.b("oneService beacon service connected");
        ((id.d_2.a_2) this.emitter).d(Boolean.TRUE);
        ((id.d_2.a_2) this.emitter).a();
    }

    @Override
    public final void unbindService(ServiceConnection serviceConnection) {
        i_2.f(serviceConnection, "serviceConnection");
        si.a_2.a.b("oneService unbind scanner servcice");
        this.scanner.context.unbindService(serviceConnection);
    }
}

/*
 * Adapts the beacon library's consumer callbacks to the scanner. Binding and unbinding of the scan
 * service go through the scanner's application context. When the library calls
 * onBeaconServiceConnect, the emitter gets TRUE and then completes, so a subscriber learns that
 * the service is ready.
 */
package app.beacon;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import kotlin.jvm.internal.Intrinsics;

import org.altbeacon.beacon.BeaconConsumer;

public final class BeaconConsumerBinder implements BeaconConsumer {
    public final io.reactivex.ObservableEmitter<Boolean> emitter;
    public final BeaconScannerImpl scanner;

    /**
     * The constructor only accepts a BeaconScannerImpl, so the casts in onBeaconServiceConnect hold.
     */
    public BeaconConsumerBinder(BeaconScannerImpl beaconScanner, io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
        this.scanner = beaconScanner;
    }

    /**
     * Returns whatever Context.bindService returns, so false means the system did not start the
     * binding. A null intent or connection fails the checks before any bind.
     */
    @Override
    public final boolean bindService(Intent intent, ServiceConnection serviceConnection, int i) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(serviceConnection, "serviceConnection");
        timber.log.Timber.Forest.d("oneService bin beacon sceanner");
        return this.scanner.context.bindService(intent, serviceConnection, i);
    }

    @Override
    public final Context getApplicationContext() {
        return this.scanner.context;
    }

    /**
     * Completion follows the first value, so if the service connects again the emitter has already
     * terminated and the later TRUE is not delivered.
     */
    @Override
    public final void onBeaconServiceConnect() {
        timber.log.Timber.Forest.d("oneService beacon service connected");
        ((io.reactivex.ObservableEmitter) this.emitter).onNext(Boolean.TRUE);
        ((io.reactivex.ObservableEmitter) this.emitter).onComplete();
    }

    @Override
    public final void unbindService(ServiceConnection serviceConnection) {
        Intrinsics.checkNotNullParameter(serviceConnection, "serviceConnection");
        timber.log.Timber.Forest.d("oneService unbind scanner servcice");
        this.scanner.context.unbindService(serviceConnection);
    }
}

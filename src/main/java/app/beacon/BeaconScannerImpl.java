package app.beacon;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.ui.clicks.ConsumerAdapter;
import app.viewmodel2.MappingAdapter;

import callbacks.CallbackAdapter;

import core.model.Beacon2;

import java.util.List;

import ke.l;

import le.i_2;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;

import ranging.RangingSubscriber;

import wc.n_2;

import xd.o_2;

public final class BeaconScannerImpl implements BeaconScanner {
    public BeaconConsumer beaconConsumer;
    public final Context context;
    public final BeaconManager beaconManager;
    public final ud.a_2<Boolean> bluetoothEnabled;
    public final BroadcastReceiver bluetoothReceiver;
    /**
     * Created on the first getBeacons call, so the beacon pipeline and its BeaconUnbindTask kind 0
     * exist only once beacons are requested.
     */
    public final xd.k_2 beaconListLazy = c3.r_2.E(new ke.a_2() {
        @Override
        public final Object invoke() {
            return new id.h_2(new id.d_2(new CallbackAdapter(10, BeaconScannerImpl.this)).q(new MappingAdapter(new BeaconSourceSelector(BeaconScannerImpl.this), 5)), cd.a_2.d, new BeaconUnbindTask(0, BeaconScannerImpl.this));
        }
    });
    /**
     * Lazy, so every Bluetooth-state value mapped by BeaconSourceSelector reuses the same ranging
     * source.
     */
    public final xd.k_2 beaconSourceLazy = c3.r_2.E(new ke.a_2() {
        @Override
        public final Object invoke() {
            return new id.d_2(new RangingSubscriber(BeaconScannerImpl.this));
        }
    });
    public final id.h_2 state;

    public BeaconScannerImpl(Context context) {
        i_2.f(context, "context");
        // Stores the application context rather than the caller's, so no Activity or other
        // short-lived context is retained.
        Context applicationContext = context.getApplicationContext();
        i_2.e(applicationContext, "getApplicationContext(...)");
        this.context = applicationContext;
        BeaconManager instanceForApplication = BeaconManager.getInstanceForApplication(this.context);
        i_2.e(instanceForApplication, "getInstanceForApplication(...)");
        // The layout defines three identifier fields, which RangingNotifier requires before it
        // converts a beacon.
        instanceForApplication.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        // Periods are milliseconds: 5 s scans, with 5 s pauses in foreground and 900000 ms (15
        // min) pauses in background.
        instanceForApplication.setBackgroundScanPeriod(5000);
        instanceForApplication.setBackgroundBetweenScanPeriod(900000);
        instanceForApplication.setForegroundBetweenScanPeriod(5000);
        instanceForApplication.setForegroundScanPeriod(5000);
        this.beaconManager = instanceForApplication;
        this.bluetoothEnabled = new ud.a_2<>();
        // Each invocation registers bluetoothReceiver and pushes the adapter's current state; with
        // no adapter or a failed registration it pushes false.
        this.state = new id.h_2(this.bluetoothEnabled, new ConsumerAdapter(new l() {
            @Override
            public final Object m(Object obj) {
                Context context;
                yc.c_2 disposable = (yc.c_2) obj;
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                boolean enabled = false;
                if (defaultAdapter != null) {
                    try {
                        context = BeaconScannerImpl.this.context;
                        context.registerReceiver(BeaconScannerImpl.this.bluetoothReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
                        si.a_2.a.b("BluetoothReceiver registered");
                        enabled = defaultAdapter.isEnabled();
                    } catch (IllegalArgumentException e) {
                        si.a_2.a.d(e);
                    }
                }
                BeaconScannerImpl.this.bluetoothEnabled.d(Boolean.valueOf(enabled));
                return o_2.a;
            }
        }, 7), cd.a_2.c);
        this.bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // A null intent or any other action is ignored.
                if (i_2.a(intent == null ? null : intent.getAction(), "android.bluetooth.adapter.action.STATE_CHANGED")) {
                    int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                    // Only off (10) and on (12) emit; transitional states and a missing extra are
                    // ignored.
                    if (intExtra == 10) {
                        si.a_2.a.b("bluetooth off");
                        BeaconScannerImpl.this.bluetoothEnabled.d(Boolean.FALSE);
                    } else if (intExtra == 12) {
                        si.a_2.a.b("bluetooth on");
                        BeaconScannerImpl.this.bluetoothEnabled.d(Boolean.TRUE);
                    }
                }
            }
        };
    }

    @Override
    public final void stop() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // which is only logged here.
        try {
            si.a_2.a.b("Unregister BluetoothReceiver");
            this.context.unregisterReceiver(this.bluetoothReceiver);
        } catch (IllegalArgumentException e) {
            si.a_2.a.d(e);
        }
    }

    @Override
    public final id.h_2 getState() {
        return this.state;
    }

    @Override
    public final n_2<List<Beacon2>> getBeacons() {
        Object value = this.beaconListLazy.getValue();
        i_2.e(value, "getValue(...)");
        return (n_2) value;
    }
}

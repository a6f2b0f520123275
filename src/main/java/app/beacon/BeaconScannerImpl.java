/*
 * Tracks whether Bluetooth is on and exposes ranged beacons as Rx streams, after setting the
 * shared beacon manager to one three-identifier layout and fixed scan timing. Bluetooth state
 * flows through a BehaviorSubject fed by a broadcast receiver, which is registered when state is
 * subscribed and unregistered by stop. Beacon lists come from a lazily built chain that switches
 * each upstream Boolean to a lazily built ranging source. Disposing that chain stops ranging and
 * unbinds the consumer through BeaconUnbindTask.
 */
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

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;

import ranging.RangingSubscriber;

import io.reactivex.Observable;

import kotlin.Unit;

public final class BeaconScannerImpl implements BeaconScanner {
    /**
     * Read by BeaconUnbindTask when the beacon stream is disposed; that task throws if this is
     * still unset.
     */
    public BeaconConsumer beaconConsumer;
    public final Context context;
    public final BeaconManager beaconManager;
    public final io.reactivex.subjects.BehaviorSubject<Boolean> bluetoothEnabled;
    public final BroadcastReceiver bluetoothReceiver;
    /**
     * Built on the first getBeacons call and then reused, so all callers share one chain.
     * switchMap drops the previous inner subscription when a new Boolean arrives. The third
     * argument runs on dispose, stopping ranging and unbinding.
     */
    public final kotlin.Lazy beaconListLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            return new io.reactivex.internal.operators.observable.ObservableDoOnLifecycle(new io.reactivex.internal.operators.observable.ObservableCreate(new CallbackAdapter(10, BeaconScannerImpl.this)).switchMap(new MappingAdapter(new BeaconSourceSelector(BeaconScannerImpl.this), 5)), io.reactivex.internal.functions.Functions.emptyConsumer(), new BeaconUnbindTask(0, BeaconScannerImpl.this));
        }
    });
    /**
     * Created on first use, so every switch in beaconListLazy subscribes again to this one source
     * object.
     */
    public final kotlin.Lazy beaconSourceLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            return new io.reactivex.internal.operators.observable.ObservableCreate(new RangingSubscriber(BeaconScannerImpl.this));
        }
    });
    public final io.reactivex.internal.operators.observable.ObservableDoOnLifecycle state;

    public BeaconScannerImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.context = applicationContext;
        // The manager is an application-wide instance, so the parser and scan periods set below
        // apply to every user of it.
        BeaconManager instanceForApplication = BeaconManager.getInstanceForApplication(this.context);
        Intrinsics.checkNotNullExpressionValue(instanceForApplication, "getInstanceForApplication(...)");
        // The layout matches bytes 2-3 against 0215 and reads three identifiers: 16 bytes at 4-19,
        // then two bytes each at 20-21 and 22-23, with the power byte at 24. RangingNotifier keeps
        // only beacons with three identifiers.
        instanceForApplication.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        // Times are in milliseconds: in background a 5 s scan runs every 900000 ms (15 minutes),
        // while in foreground 5 s scans alternate with 5 s pauses.
        instanceForApplication.setBackgroundScanPeriod(5000);
        instanceForApplication.setBackgroundBetweenScanPeriod(900000);
        instanceForApplication.setForegroundBetweenScanPeriod(5000);
        instanceForApplication.setForegroundScanPeriod(5000);
        this.beaconManager = instanceForApplication;
        this.bluetoothEnabled = io.reactivex.subjects.BehaviorSubject.create();
        // On each subscription this registers the receiver and pushes the adapter's current on/off
        // value into the subject. Because a BehaviorSubject replays its latest value, the new
        // subscriber starts with it. With no adapter, or when registration throws
        // IllegalArgumentException, false is pushed. bluetoothReceiver is assigned later, but it
        // is read here only at subscription time.
        this.state = new io.reactivex.internal.operators.observable.ObservableDoOnLifecycle(this.bluetoothEnabled, new ConsumerAdapter(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Context context;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                boolean enabled = false;
                if (defaultAdapter != null) {
                    try {
                        context = BeaconScannerImpl.this.context;
                        context.registerReceiver(BeaconScannerImpl.this.bluetoothReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
                        timber.log.Timber.Forest.d("BluetoothReceiver registered");
                        enabled = defaultAdapter.isEnabled();
                    } catch (IllegalArgumentException e) {
                        timber.log.Timber.Forest.e(e);
                    }
                }
                BeaconScannerImpl.this.bluetoothEnabled.onNext(Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
        }, 7), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        // Maps adapter state broadcasts to the subject: 10 (logged as off) pushes false and 12
        // (on) pushes true. Other states, and a missing extra defaulted to Integer.MIN_VALUE,
        // leave the subject unchanged.
        this.bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                if (Intrinsics.areEqual(intent == null ? null : intent.getAction(), "android.bluetooth.adapter.action.STATE_CHANGED")) {
                    int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                    if (intExtra == 10) {
                        timber.log.Timber.Forest.d("bluetooth off");
                        BeaconScannerImpl.this.bluetoothEnabled.onNext(Boolean.FALSE);
                    } else if (intExtra == 12) {
                        timber.log.Timber.Forest.d("bluetooth on");
                        BeaconScannerImpl.this.bluetoothEnabled.onNext(Boolean.TRUE);
                    }
                }
            }
        };
    }

    @Override
    public final void stop() {
        try {
            timber.log.Timber.Forest.d("Unregister BluetoothReceiver");
            this.context.unregisterReceiver(this.bluetoothReceiver);
        } catch (IllegalArgumentException e) {
            timber.log.Timber.Forest.e(e);
        }
    }

    @Override
    public final io.reactivex.internal.operators.observable.ObservableDoOnLifecycle getState() {
        return this.state;
    }

    @Override
    public final Observable<List<Beacon2>> getBeacons() {
        Object value = this.beaconListLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Observable) value;
    }
}

// Creation callback of the beacon scanner's observable: binds a consumer that feeds the subscriber.
package callbacks;

import app.beacon.BeaconConsumerBinder;
import app.beacon.BeaconScannerImpl;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

/**
 * The scanner passes type 10 with itself as target; target must be a BeaconScannerImpl, or the
 * cast throws ClassCastException.
 */
public final class CallbackAdapter implements ObservableOnSubscribe {
    public final int type;
    public final Object target;

    public CallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        BeaconScannerImpl beaconScannerImpl = (BeaconScannerImpl) this.target;
        Intrinsics.checkNotNullParameter(beaconScannerImpl, "this$0");
        BeaconConsumerBinder beaconConsumerBinder = new BeaconConsumerBinder(beaconScannerImpl, emitter);
        beaconScannerImpl.beaconConsumer = beaconConsumerBinder;
        // The consumer is stored on the scanner before binding, so the binder is reachable once
        // bind delivers callbacks.
        beaconScannerImpl.beaconManager.bind(beaconConsumerBinder);
    }
}

/*
 * Maps each Boolean from the upstream in BeaconScannerImpl's beacon chain to the scanner's shared
 * ranging source.
 */
package app.beacon;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.ObservableSource;

public final class BeaconSourceSelector extends Lambda implements Function1 {
    public final BeaconScannerImpl scanner;

    public BeaconSourceSelector(BeaconScannerImpl scanner) {
        super(1);
        this.scanner = scanner;
    }

    /**
     * The value is checked for null but otherwise ignored, so true and false both return the same
     * lazily created source.
     */
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Boolean) obj, "it");
        Object value = this.scanner.beaconSourceLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ObservableSource) value;
    }
}

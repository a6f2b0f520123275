package app.beacon;

import ke.l;

import le.i_2;
import le.k_2;

import wc.q_2;

public final class BeaconSourceSelector extends k_2 implements l {
    public final BeaconScannerImpl scanner;

    public BeaconSourceSelector(BeaconScannerImpl scanner) {
        super(1);
        this.scanner = scanner;
    }

    /**
     * The Boolean value is ignored: every emission maps to the same lazily created ranging source.
     */
    @Override
    public final Object m(Object obj) {
        i_2.f((Boolean) obj, "it");
        Object value = this.scanner.beaconSourceLazy.getValue();
        i_2.e(value, "getValue(...)");
        return (q_2) value;
    }
}

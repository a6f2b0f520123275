package app.usecase;

import java.util.List;
import core.model.CoreField;

/**
 * Pairs the captured location with each emitted beacon list, location first, as BeaconSaveMapper
 * reads it.
 */
public final class BeaconListMapper extends le.k_2 implements ke.l {
    public final CoreField beaconSource;

    public BeaconListMapper(CoreField location) {
        super(1);
        this.beaconSource = location;
    }

    @Override
    public final Object m(Object value) {
        List list = (List) value;
        le.Intrinsics.f(list, "beacons");
        return new xd.h_2<>(this.beaconSource, list);
    }
}

/*
 * Pairs the position captured at construction with each beacon list it receives, giving
 * BeaconFetchMapper its position-and-beacons value; a null list throws.
 */
package app.usecase;

import java.util.List;
import core.model.CorePosition;

public final class BeaconListMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CorePosition beaconSource;

    public BeaconListMapper(CorePosition location) {
        super(1);
        this.beaconSource = location;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "beacons");
        return new kotlin.Pair<>(this.beaconSource, list);
    }
}

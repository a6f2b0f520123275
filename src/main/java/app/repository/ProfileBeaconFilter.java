/*
 * Holds a list of manual beacons. Given a profile type, it returns a new list of the beacons whose
 * matchesProfile accepts that profile, in their original order. ProfileBeaconsMapper applies it to
 * the profile taken from the user snapshot.
 */
package app.repository;

import core.model.Beacon2;
import core.model.DeviceSnapshot;

import java.util.ArrayList;
import java.util.List;

public final class ProfileBeaconFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final List<Beacon2> manualBeacons;

    public ProfileBeaconFilter(List<Beacon2> list) {
        super(1);
        this.manualBeacons = list;
    }

    @Override
    public final Object invoke(Object obj) {
        DeviceSnapshot.ProfileType profile = (DeviceSnapshot.ProfileType) obj;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile, "profile");

        List<Beacon2> beacons = this.manualBeacons;
        // The captured list is null-checked on every call, so a null list throws here rather than
        // in the constructor.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(beacons, "$manualBeacons");
        ArrayList result = new ArrayList();

        for (Object element : beacons) {
            Beacon2 beacon = (Beacon2) element;
            if (beacon.matchesProfile(profile)) {
                result.add(element);
            }
        }

        return result;
    }
}

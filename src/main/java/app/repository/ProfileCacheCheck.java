/*
 * Stores each emitted Beacon in the owner's BeaconDao as an upsert: it tries an update first and
 * inserts the beacon only when updateBeacon returns false.
 */
package app.repository;

import core.model.Beacon;
import app.data.dao.BeaconDao;

public final class ProfileCacheCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BeaconRepositoryImpl owner;

    public ProfileCacheCheck(BeaconRepositoryImpl owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Beacon beacon = (Beacon) value;
        BeaconRepositoryImpl owner = this.owner;
        BeaconDao beaconDao = owner.beaconDao;
        // A null beacon throws here, before the dao is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNull(beacon);
        if (!beaconDao.updateBeacon(beacon)) {
            owner.beaconDao.insertBeacon(beacon);
        }
        return kotlin.Unit.INSTANCE;
    }
}

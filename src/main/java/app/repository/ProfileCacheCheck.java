package app.repository;

import core.model.Beacon;
import app.data.dao.BeaconDao;

public final class ProfileCacheCheck extends le.k_2 implements ke.l {
    public final BeaconRepositoryImpl owner;

    public ProfileCacheCheck(BeaconRepositoryImpl owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * Runs for each beacon against the owner's beacon store and returns no value.
     */
    @Override
    public final Object m(Object value) {
        Beacon beacon = (Beacon) value;
        BeaconRepositoryImpl owner = this.owner;
        BeaconDao beaconDao = owner.beaconDao;
        le.i_2.c(beacon);
        if (!beaconDao.containsBeacon(beacon)) {
            owner.beaconDao.deleteBeacon(beacon);
        }
        return xd.o_2.a;
    }
}

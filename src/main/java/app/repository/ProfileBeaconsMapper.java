package app.repository;

import app.main.viewmodel.MappingFunction;
import app.viewmodel2.MappingAdapter;

import java.util.List;

public final class ProfileBeaconsMapper extends le.k_2 implements ke.l {
    public final BeaconRepositoryImpl repository;

    public ProfileBeaconsMapper(BeaconRepositoryImpl beaconRepositoryImpl) {
        super(1);
        this.repository = beaconRepositoryImpl;
    }

    /**
     * For one list of manual beacons, reduces the user snapshot to its profile type and keeps only
     * the beacons matching that profile. userDao.getSnapshot is called anew for every list.
     */
    @Override
    public final Object m(Object obj) {
        List manualBeacons = (List) obj;
        le.Intrinsics.f(manualBeacons, "manualBeacons");
        jd.p_2 profiles = this.repository.userDao.getSnapshot();
        ProfileBeaconExtractor projection = ProfileBeaconExtractor.INSTANCE;
        MappingFunction projectionFunction = new MappingFunction(projection, 6);
        jd.l mapped = new jd.l(profiles, projectionFunction);
        ProfileBeaconFilter filter = new ProfileBeaconFilter(manualBeacons);
        MappingAdapter filterFunction = new MappingAdapter(filter, 11);
        return new jd.l(mapped, filterFunction);
    }
}

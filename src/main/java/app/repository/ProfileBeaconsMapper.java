/*
 * Given the manual beacons, returns a Single that takes the user snapshot from userDao, projects
 * it to its profile type with ProfileBeaconExtractor, and yields the beacons that
 * ProfileBeaconFilter keeps for that profile. A null beacon list fails the parameter check before
 * any Single is built.
 */
package app.repository;

import app.main.viewmodel.MappingFunction;
import app.viewmodel2.MappingAdapter;

import java.util.List;

public final class ProfileBeaconsMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BeaconRepositoryImpl repository;

    public ProfileBeaconsMapper(BeaconRepositoryImpl beaconRepositoryImpl) {
        super(1);
        this.repository = beaconRepositoryImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        List manualBeacons = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manualBeacons, "manualBeacons");
        io.reactivex.Single profiles = this.repository.userDao.getSnapshot();
        ProfileBeaconExtractor projection = ProfileBeaconExtractor.INSTANCE;
        MappingFunction projectionFunction = new MappingFunction(projection, 6);
        io.reactivex.internal.operators.single.SingleMap mapped = new io.reactivex.internal.operators.single.SingleMap(profiles, projectionFunction);
        ProfileBeaconFilter filter = new ProfileBeaconFilter(manualBeacons);
        MappingAdapter filterFunction = new MappingAdapter(filter, 11);
        // The two map steps run in order: the projection first, then the filter. An error from the
        // snapshot Single skips both and reaches the subscriber.
        return new io.reactivex.internal.operators.single.SingleMap(mapped, filterFunction);
    }
}

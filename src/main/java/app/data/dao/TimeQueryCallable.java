/*
 * Callable that deletes stored locations older than a time when it is called, so a Single from
 * LocationDataSourceImpl.loadLocation defers the deletion until subscription. It returns whatever
 * the DAO's deleteLocationsBefore returns.
 */
package app.data.dao;

import app.repository.LocationRepositoryImpl;

import java.util.concurrent.Callable;

public final class TimeQueryCallable implements Callable {
    // 0: LocationDataSourceImpl target, otherwise LocationRepositoryImpl target
    public final int classId;
    public final Object target;
    /**
     * Passed unchanged to deleteLocationsBefore as the cutoff.
     */
    public final long time;

    public TimeQueryCallable(int classId, long time, Object target) {
        this.classId = classId;
        this.target = target;
        this.time = time;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object objDeleteLocationsBefore;
        long j = this.time;
        Object obj = this.target;
        switch (this.classId) {
            case 0:
                // A target whose class does not match classId fails here with ClassCastException
                // before anything is deleted.
                LocationDataSourceImpl this$0 = (LocationDataSourceImpl) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                objDeleteLocationsBefore = this$0.locationDao.deleteLocationsBefore(j);
                break;
            default:
                LocationRepositoryImpl this$02 = (LocationRepositoryImpl) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                objDeleteLocationsBefore = this$02.locationDao.deleteLocationsBefore(j);
                break;
        }
        return objDeleteLocationsBefore;
    }
}

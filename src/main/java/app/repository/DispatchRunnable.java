/*
 * An RxJava Action whose run picks one of three effects by the integer kind given at construction
 * and casts target to the owner that effect needs. Kinds 0 and 1 release a permit on one of two
 * throttles of a BeaconSupplyRepository. Any other kind logs and then clears all tables of a
 * DataSourceImpl's database.
 */
package app.repository;

import app.data.dao.DataSourceImpl;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class DispatchRunnable implements Action {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        // If kind does not match target's class, the cast throws ClassCastException before any
        // effect runs, and a null target fails the not-null check.
        switch (i) {
            case 0:
                BeaconSupplyRepository beaconSupplyRepository = (BeaconSupplyRepository) obj;
                Intrinsics.checkNotNullParameter(beaconSupplyRepository, "this$0");
                beaconSupplyRepository.fertilizersThrottle.releasePermit();
                break;
            case 1:
                BeaconSupplyRepository beaconSupplyRepository2 = (BeaconSupplyRepository) obj;
                Intrinsics.checkNotNullParameter(beaconSupplyRepository2, "this$0");
                beaconSupplyRepository2.zenleBexThrottle.releasePermit();
                break;
            default:
                DataSourceImpl dataSourceImpl = (DataSourceImpl) obj;
                Intrinsics.checkNotNullParameter(dataSourceImpl, "this$0");
                timber.log.Timber.Forest.i("clearAllTables");
                dataSourceImpl.database.clearAllTables();
                break;
        }
    }
}

package app.repository;

import app.data.dao.DataSourceImpl;
import le.i_2;

import ad.a_2;

/**
 * Runs one of three actions chosen by kind. The target must have the type that kind expects, or
 * the cast throws
 */
public final class DispatchRunnable implements a_2 {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // ad.a_2
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                BeaconSupplyRepository beaconSupplyRepository = (BeaconSupplyRepository) obj;
                i_2.f(beaconSupplyRepository, "this$0");
                beaconSupplyRepository.fertilizersThrottle.a();
                break;
            case 1:
                BeaconSupplyRepository beaconSupplyRepository2 = (BeaconSupplyRepository) obj;
                i_2.f(beaconSupplyRepository2, "this$0");
                beaconSupplyRepository2.zenleBexThrottle.a();
                break;
            // Any kind other than 0 or 1 logs the call and clears all tables of the DataSourceImpl
            // database
            default:
                DataSourceImpl dataSourceImpl = (DataSourceImpl) obj;
                i_2.f(dataSourceImpl, "this$0");
                si.a_2.a.f("clearAllTables");
                dataSourceImpl.database.d();
                break;
        }
    }
}

package app.repository;

import core.model.Beacon;
import app.api2.ServiceLocator;

public final class BeaconFieldSourceImpl implements BeaconFieldSource {
    public final ServiceLocator farmnetApi;

    public BeaconFieldSourceImpl(ServiceLocator farmnetApi) {
        le.i_2.f(farmnetApi, "farmnetApi");
        this.farmnetApi = farmnetApi;
    }

    /**
     * Each call builds a new FieldsForBeaconFetch for the given beacon and id. Nothing is shared
     * between calls.
     */
    @Override
    public final fd.m_2 fetchFieldsForBeacon(String beaconId, Beacon beacon) {
        return c3.s_2.K(new FieldsForBeaconFetch(beacon, this, beaconId, null)).e(td.a_2.c);
    }
}

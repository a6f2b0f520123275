package app.data.dao;

import app.db.entity.DbPosition;
import core.model.CorePosition;
import le.k_2;
import yd.m_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps database positions to domain positions one to one, keeping their order.
 */
public final class LocationDbToDomainMapper extends k_2 implements ke.l {
    public static final LocationDbToDomainMapper INSTANCE = new LocationDbToDomainMapper();

    public LocationDbToDomainMapper() {
        super(1);
    }

    @Override // ke.l
    public final Object m(Object obj) {
        List<DbPosition> dbPositions = (List) obj;
        le.i_2.f(dbPositions, "it");
        ArrayList destination = new ArrayList(m_2.V0(dbPositions));
        for (DbPosition dbPosition : dbPositions) {
            le.i_2.f(dbPosition, "dbPosition");
            // CorePosition takes the timestamp first, while DbPosition is built with latitude,
            // longitude, timestamp; keep the two orders apart.
            destination.add(new CorePosition(dbPosition.timestamp, dbPosition.latitude, dbPosition.longitude));
        }
        return destination;
    }
}

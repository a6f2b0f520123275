/*
 * Function that converts a list of stored DbPosition rows into CorePosition values, one per row
 * and in the same order. TrackingStoreImpl applies it to each list its position stream emits.
 */
package app.data.dao;

import app.db.entity.DbPosition;
import core.model.CorePosition;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class LocationDbToDomainMapper extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final LocationDbToDomainMapper INSTANCE = new LocationDbToDomainMapper();

    public LocationDbToDomainMapper() {
        super(1);
    }

    @Override // ke.l
    public final Object invoke(Object obj) {
        List<DbPosition> dbPositions = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dbPositions, "it");
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(dbPositions, 10));
        for (DbPosition dbPosition : dbPositions) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dbPosition, "dbPosition");
            // CorePosition takes the timestamp first and then latitude and longitude. This differs
            // from the DbPosition constructor used when saving, which puts the coordinates first.
            destination.add(new CorePosition(dbPosition.timestamp, dbPosition.latitude, dbPosition.longitude));
        }
        return destination;
    }
}

/*
 * Converts a list of DbBeacon rows into a new ArrayList of Beacon2 models, one per row and in the
 * same order. BeaconRepository uses the shared instance as the mapping step of its beacon stream.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;

import app.db.entity.DbBeacon;
import kotlin.collections.CollectionsKt;
import core.model.Beacon2;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BeaconMapper extends Lambda implements Function1 {
    public static final BeaconMapper instance = new BeaconMapper();

    public BeaconMapper() {
        super(1);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        List<DbBeacon> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "list");
        // The result list is sized from the input list up front; an empty input gives an empty
        // result.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (DbBeacon dbBeacon : list) {
            arrayList.add(new Beacon2(dbBeacon));
        }
        return arrayList;
    }
}

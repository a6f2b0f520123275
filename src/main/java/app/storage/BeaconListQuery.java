package app.storage;

import android.database.Cursor;

import app.db.entity.DbBeacon;
import app.json2.SupplyAssignmentJsonKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import s0.y_2;

/**
 * Maps every row of the bound query to a DbBeacon. The query is released only in finalize, not
 * after call(), so it stays usable across calls.
 */
public final class BeaconListQuery implements Callable {
    public final BeaconDaoImpl dao;
    public final y_2 query;

    public BeaconListQuery(BeaconDaoImpl dao, y_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = a8.f_2.d0(dao.__db, query);
        ArrayList list;
        try {
            // Column indices are resolved once by name before the loop, so the column order of
            // SELECT * does not matter.
            int beaconPoiIdIndex = c3.u_2.i(cursor, "beaconPoiId");
            int uuidIndex = c3.u_2.i(cursor, "uuid");
            int majorIndex = c3.u_2.i(cursor, "major");
            int minorIndex = c3.u_2.i(cursor, "minor");
            int externalIdIndex = c3.u_2.i(cursor, "externalId");
            int beaconTypeIndex = c3.u_2.i(cursor, "beaconType");
            int nameIndex = c3.u_2.i(cursor, "name");
            int imageUrlIndex = c3.u_2.i(cursor, "imageURL");
            int imageTokenIndex = c3.u_2.i(cursor, "imageToken");
            int supplyAssignmentsIndex = c3.u_2.i(cursor, "supplyAssignments");
            int couplingTypeIndex = c3.u_2.i(cursor, "couplingType");
            // getCount only sizes the list up front.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String couplingType = null;
                String beaconPoiId = cursor.isNull(beaconPoiIdIndex) ? null : cursor.getString(beaconPoiIdIndex);
                String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                // major and minor are read without a null check, matching the ints that are always
                // bound on insert.
                int major = cursor.getInt(majorIndex);
                int minor = cursor.getInt(minorIndex);
                String externalId = cursor.isNull(externalIdIndex) ? null : cursor.getString(externalIdIndex);
                String beaconType = cursor.isNull(beaconTypeIndex) ? null : cursor.getString(beaconTypeIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                String imageToken = cursor.isNull(imageTokenIndex) ? null : cursor.getString(imageTokenIndex);
                String supplyAssignmentsJson = cursor.isNull(supplyAssignmentsIndex) ? null : cursor.getString(supplyAssignmentsIndex);
                // The stored JSON text, possibly null, goes back through the converter to rebuild
                // the list.
                List supplyAssignments = SupplyAssignmentJsonKt.toList(supplyAssignmentsJson);
                if (!cursor.isNull(couplingTypeIndex)) {
                    couplingType = cursor.getString(couplingTypeIndex);
                }
                list.add(new DbBeacon(beaconPoiId, uuid, major, minor, externalId, beaconType, name, imageUrl,
                        imageToken, supplyAssignments, couplingType));
            }
        } finally {
            cursor.close();
        }
        // An empty table yields an empty list, never null.
        return list;
    }

    @Override
    public final void finalize() {
        query.m();
    }
}

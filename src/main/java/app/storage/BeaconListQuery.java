/*
 * Reads every DbBeacon row into a list of DbBeacon objects each time Room runs it, feeding the
 * stream from BeaconDaoImpl.getAllBeacons. Column indexes are found by name first, then each row
 * is copied field by field, with supply assignments rebuilt from their JSON text.
 */
package app.storage;

import android.database.Cursor;

import app.db.entity.DbBeacon;
import app.json2.SupplyAssignmentJsonKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class BeaconListQuery implements Callable {
    public final BeaconDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BeaconListQuery(BeaconDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Runs the pooled query on the DAO's database; the query object stays held for later runs
        // and is released only in finalize.
        Cursor cursor = androidx.room.util.DBUtil.query(dao.__db, query, false, null);
        ArrayList list;
        try {
            // Looking columns up by name throws at once if the table lacks one, before any row is
            // read, and keeps reads correct whatever column order SELECT * returns.
            int beaconPoiIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "beaconPoiId");
            int uuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int majorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "major");
            int minorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minor");
            int externalIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "externalId");
            int beaconTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "beaconType");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int imageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imageURL");
            int imageTokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imageToken");
            int supplyAssignmentsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "supplyAssignments");
            int couplingTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "couplingType");
            // Sized to the row count; an empty table yields an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String couplingType = null;
                // A NULL column becomes a null field instead of being read with getString.
                String beaconPoiId = cursor.isNull(beaconPoiIdIndex) ? null : cursor.getString(beaconPoiIdIndex);
                String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                int major = cursor.getInt(majorIndex);
                int minor = cursor.getInt(minorIndex);
                String externalId = cursor.isNull(externalIdIndex) ? null : cursor.getString(externalIdIndex);
                String beaconType = cursor.isNull(beaconTypeIndex) ? null : cursor.getString(beaconTypeIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                String imageToken = cursor.isNull(imageTokenIndex) ? null : cursor.getString(imageTokenIndex);
                String supplyAssignmentsJson = cursor.isNull(supplyAssignmentsIndex) ? null : cursor.getString(supplyAssignmentsIndex);
                // The JSON text, or null for a NULL column, is turned back into the list by
                // SupplyAssignmentJsonKt.toList.
                List supplyAssignments = SupplyAssignmentJsonKt.toList(supplyAssignmentsJson);
                if (!cursor.isNull(couplingTypeIndex)) {
                    couplingType = cursor.getString(couplingTypeIndex);
                }
                list.add(new DbBeacon(beaconPoiId, uuid, major, minor, externalId, beaconType, name, imageUrl,
                        imageToken, supplyAssignments, couplingType));
            }
        } finally {
            // Closed in finally so the cursor is released even when a read or the DbBeacon
            // constructor throws.
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        // Returns the pooled query to Room once this callable is collected; it cannot go back
        // after one run because the stream calls call again on every table change.
        query.release();
    }
}

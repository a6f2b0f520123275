/*
 * Loads at most one beacon for the flow from BeaconDaoImpl.getBeaconById, each time Room runs it
 * after a DbBeacon change. It finds column indexes by name, reads the first row of the result if
 * there is one, and rebuilds the supply assignments from JSON; with no matching row it yields
 * null.
 */
package app.storage;

import android.database.Cursor;

import app.db.entity.DbBeacon;
import app.json2.SupplyAssignmentJsonKt;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class BeaconQuery implements Callable {
    public final BeaconDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BeaconQuery(BeaconDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(dao.__db, query, false, null);
        Object result;
        try {
            // getColumnIndexOrThrow fails fast when the table lacks a column, before any value is
            // read.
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
            // Only the first row is used, so any further rows with the same beaconPoiId are
            // ignored; false means no match and result stays null.
            boolean moveToFirst = cursor.moveToFirst();
            String couplingType = null;
            result = null;
            if (moveToFirst) {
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
                result = new DbBeacon(beaconPoiId, uuid, major, minor, externalId, beaconType, name, imageUrl,
                        imageToken, supplyAssignments, couplingType);
            }
        } finally {
            // Closed in finally so the cursor is released even if a read throws.
            cursor.close();
        }
        return result;
    }

    @Override
    public final void finalize() {
        // Hands the pooled query back to Room when this callable is collected, since the flow
        // reuses it for every re-run.
        query.release();
    }
}

/*
 * Stores DbBeacon rows through a Room database and reads them back as streams. Each read builds a
 * pooled query plus a callable (BeaconListQuery or BeaconQuery), and Room re-runs that callable
 * whenever the DbBeacon table changes, so subscribers get fresh results after every write. Writes
 * run in a transaction that commits only when setTransactionSuccessful is reached, so an exception
 * rolls them back. The constructor builds the insert and update adapters and the delete statement
 * before any write can run, and the callables read __db from this object. Supply assignments
 * travel as JSON text in column 10 in both directions.
 */
package app.storage;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import com.google.gson.Gson;

import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import app.db.entity.DbBeacon;
import app.json2.SupplyAssignmentJsonKt;

public final class BeaconDaoImpl implements BeaconDao {
    public final SupplyAssignmentJsonKt __beaconConverter = new SupplyAssignmentJsonKt();
    /**
     * Every statement, transaction and invalidation stream in this DAO goes through this database;
     * the query callables read it too.
     */
    public final androidx.room.RoomDatabase __db;
    /**
     * Uses INSERT OR ABORT, so a row that breaks a table constraint makes the insert throw and the
     * surrounding transaction roll back instead of overwriting the stored row.
     */
    public final androidx.room.EntityInsertionAdapter __insertAdapterOfDbBeacon;
    public final BeaconUpdateAdapter __updateAdapterOfDbBeacon;
    /**
     * One compiled delete statement, acquired and released around each deleteAll call so it can be
     * reused.
     */
    public final BeaconDeleteAllStatement __preparedStmtOfDeleteAll;

    @Override
    public final io.reactivex.Flowable getAllBeacons() {
        // A pooled query with no bind arguments; BeaconListQuery hands it back to the pool when
        // finalized.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from DbBeacon", 0);
        // Room watches the tables named here: any write to DbBeacon makes the Flowable re-run the
        // callable and emit the whole list again.
        String[] tables = {"DbBeacon"};
        BeaconListQuery callable = new BeaconListQuery(this, query);
        return RxRoom.createFlowable(__db, tables, callable);
    }

    @Override
    public final void replaceAll(ArrayList<DbBeacon> beacons) {
        androidx.room.RoomDatabase db = __db;
        // The outer transaction makes deleteAll and insertAll, which open their own nested
        // transactions, commit or roll back together: if inserting throws, the delete is undone
        // and the old beacons stay.
        db.beginTransaction();
        try {
            // Deleting first clears every stored row, so the table ends up holding exactly the
            // given list rather than old rows plus new ones.
            deleteAll();
            insertAll(beacons);
            db.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike; without the success mark it rolls back everything
            // done since beginTransaction.
            db.endTransaction();
        }
    }

    @Override
    public final Flow getBeaconById(String beaconPoiId) {
        // One placeholder, bound below. A null id binds SQL NULL, and because an equality test
        // against NULL never matches, the flow then emits null instead of a beacon.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from DbBeacon WHERE DbBeacon.beaconPoiId=?", 1);
        if (beaconPoiId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, beaconPoiId);
        }
        String[] tables = {"DbBeacon"};
        BeaconQuery callable = new BeaconQuery(this, query);
        // The false argument keeps the callable out of a transaction; the flow emits again
        // whenever DbBeacon changes.
        return androidx.room.CoroutinesRoom.createFlow(__db, false, tables, callable);
    }

    public BeaconDaoImpl(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        __insertAdapterOfDbBeacon = new androidx.room.EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                // The column order fixes the bind indices: beaconPoiId is 1, major 3, minor 4,
                // supplyAssignments 10, couplingType 11.
                return "INSERT OR ABORT INTO `DbBeacon` (`beaconPoiId`,`uuid`,`major`,`minor`,`externalId`,`beaconType`,`name`,`imageURL`,`imageToken`,`supplyAssignments`,`couplingType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                DbBeacon beacon = (DbBeacon) entity;
                String beaconPoiId = beacon.beaconPoiId;
                // Nullable text columns are bound as SQL NULL when the field is null, since
                // bindString takes only a real string.
                if (beaconPoiId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, beaconPoiId);
                }
                String uuid = beacon.uuid;
                if (uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, uuid);
                }
                // major and minor are bound as long values; an int widens without loss, so 65535
                // stays 65535.
                statement.bindLong(3, beacon.major);
                statement.bindLong(4, beacon.minor);
                String externalId = beacon.externalId;
                if (externalId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, externalId);
                }
                String beaconType = beacon.beaconType;
                if (beaconType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, beaconType);
                }
                String name = beacon.name;
                if (name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, name);
                }
                String imageURL = beacon.imageURL;
                if (imageURL == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, imageURL);
                }
                String imageToken = beacon.imageToken;
                if (imageToken == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, imageToken);
                }
                // Supply assignments are stored as a JSON array
                List supplyAssignments = beacon.supplyAssignments;
                // Gson writes a null list as the text null, so column 10 receives a string even
                // when the list is null.
                String json = new Gson().toJson(supplyAssignments);
                statement.bindString(10, json);
                String couplingType = beacon.couplingType;
                if (couplingType == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, couplingType);
                }
            }
        };
        __updateAdapterOfDbBeacon = new BeaconUpdateAdapter(__db) {
            @Override
            public final String createQuery() {
                // Twelve placeholders: the first eleven set every column and the twelfth picks the
                // row by beaconPoiId, so a beacon whose id matches no stored row changes nothing
                // and adds nothing.
                return "UPDATE OR ABORT `DbBeacon` SET `beaconPoiId` = ?,`uuid` = ?,`major` = ?,`minor` = ?,`externalId` = ?,`beaconType` = ?,`name` = ?,`imageURL` = ?,`imageToken` = ?,`supplyAssignments` = ?,`couplingType` = ? WHERE `beaconPoiId` = ?";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                DbBeacon beacon = (DbBeacon) entity;
                String beaconPoiId = beacon.beaconPoiId;
                if (beaconPoiId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, beaconPoiId);
                }
                String uuid = beacon.uuid;
                if (uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, uuid);
                }
                statement.bindLong(3, beacon.major);
                statement.bindLong(4, beacon.minor);
                String externalId = beacon.externalId;
                if (externalId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, externalId);
                }
                String beaconType = beacon.beaconType;
                if (beaconType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, beaconType);
                }
                String name = beacon.name;
                if (name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, name);
                }
                String imageURL = beacon.imageURL;
                if (imageURL == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, imageURL);
                }
                String imageToken = beacon.imageToken;
                if (imageToken == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, imageToken);
                }
                List supplyAssignments = beacon.supplyAssignments;
                String json = new Gson().toJson(supplyAssignments);
                statement.bindString(10, json);
                String couplingType = beacon.couplingType;
                if (couplingType == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, couplingType);
                }
                // The WHERE value repeats the id bound at index 1; for a beacon with id B1 the
                // statement rewrites the row whose beaconPoiId is B1 and leaves its id as it was.
                String whereBeaconPoiId = beacon.beaconPoiId;
                if (whereBeaconPoiId == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, whereBeaconPoiId);
                }
            }
        };
        __preparedStmtOfDeleteAll = new BeaconDeleteAllStatement(__db);
    }

    @Override
    public final void insert(DbBeacon beacon) {
        androidx.room.RoomDatabase db = __db;
        // Room throws here when called on the main thread, unless the database was built to allow
        // main-thread queries.
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // A constraint failure throws out of this call, skipping setTransactionSuccessful so
            // endTransaction rolls back.
            __insertAdapterOfDbBeacon.insert(beacon);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed: 1 when a stored beacon has this beaconPoiId, 0 when none
     * does.
     */
    @Override
    public final int update(DbBeacon beacon) {
        androidx.room.RoomDatabase db = __db;
        db.assertNotMainThread();
        db.beginTransaction();
        int rows;
        try {
            BeaconUpdateAdapter adapter = __updateAdapterOfDbBeacon;
            // The statement is borrowed from the adapter and handed back in the inner finally, so
            // it returns for reuse even if binding or executing throws.
            androidx.sqlite.db.SupportSQLiteStatement statement = adapter.acquire();
            int updated;
            try {
                adapter.bind(statement, beacon);
                updated = statement.executeUpdateDelete();
            } finally {
                adapter.release(statement);
            }
            rows = updated;
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rows;
    }

    /**
     * Inserts the whole list in one transaction: if any beacon hits a constraint, none of the list
     * is kept. An empty list commits an empty transaction.
     */
    public final void insertAll(ArrayList<DbBeacon> beacons) {
        androidx.room.RoomDatabase db = __db;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            __insertAdapterOfDbBeacon.insert(beacons);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns how many rows were removed; 0 for an empty table.
     */
    public final int deleteAll() {
        androidx.room.RoomDatabase db = __db;
        db.assertNotMainThread();
        SharedSQLiteStatement deleteStatement = __preparedStmtOfDeleteAll;
        // The statement is acquired before the transaction opens and released only after it ends,
        // whether or not the delete throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
        db.beginTransaction();
        int deleted;
        try {
            deleted = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteStatement.release(statement);
        }
        return deleted;
    }
}

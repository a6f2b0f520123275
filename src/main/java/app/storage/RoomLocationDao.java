/*
 * Implements location storage on Room. Writes run in explicit transactions and refuse the main
 * thread. Reads come back as Rx streams built from the query callables, which Room runs again
 * whenever the DbMQTTLocation table changes. Beacon lists are written as JSON here and parsed back
 * in LocationListQuery, so both sides must agree on that format.
 */
package app.storage;

import de.mimetro.activecore.data.database.room.model.DbMQTTLocation;

import java.util.concurrent.Callable;

import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import app.json2.MqttBeaconConverter;

public final class RoomLocationDao implements LocationDao {
    public final MqttBeaconConverter converter;
    public final insertAdapter __insertionAdapterOfDbMQTTLocation;
    public final androidx.room.RoomDatabase __db;
    public final LocationDeleteStatement __preparedStmtOfDeleteLocationsBefore;

    public RoomLocationDao(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.converter = new MqttBeaconConverter();
        this.__insertionAdapterOfDbMQTTLocation = new insertAdapter(__db);
        this.__preparedStmtOfDeleteLocationsBefore = new LocationDeleteStatement(__db);
    }

    @Override
    public final void insertLocation(DbMQTTLocation dbLocation) {
        // This is a blocking call and throws if invoked on the main thread; the insert commits
        // only if no exception is thrown before setTransactionSuccessful.
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfDbMQTTLocation.insert(dbLocation);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public final int deleteLocationsBefore(long timestamp) {
        this.__db.assertNotMainThread();
        SharedSQLiteStatement _stmt = this.__preparedStmtOfDeleteLocationsBefore;
        // The shared statement must be handed back in the finally block so the next call can reuse
        // it. For example, deleteLocationsBefore(1000) removes every row with timestamp ≤ 1000 and
        // returns how many were deleted.
        androidx.sqlite.db.SupportSQLiteStatement _stmt2 = _stmt.acquire();
        _stmt2.bindLong((int)1, (long)timestamp);
        this.__db.beginTransaction();

        int _result;
        try {
            _result = _stmt2.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            _stmt.release(_stmt2);
        }

        return _result;
    }

    @Override
    public final io.reactivex.Observable countLocations() {
        // The statement is not released here; LocationCountQuery frees it on finalize, because
        // Room re-executes it after each table change.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM DbMQTTLocation", 0);
        String[] _tablesArray = {"DbMQTTLocation"};

        return RxRoom.createObservable(this.__db, _tablesArray, (Callable)(new LocationCountQuery(this, _statement)));
    }

    @Override
    public final io.reactivex.Flowable read() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from DbMQTTLocation LIMIT ?", 1);
        // Each emission is capped at 1440 rows; with no ORDER BY, SQLite decides which rows those
        // are.
        _statement.bindLong(1, 1440);
        String[] _tablesArray = {"DbMQTTLocation"};

        return RxRoom.createFlowable(this.__db, _tablesArray, (Callable)(new LocationListQuery(this, _statement)));
    }

    public final class insertAdapter extends androidx.room.EntityInsertionAdapter {
        public insertAdapter(androidx.room.RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            // nullif binds NULL for an id of 0: id 0 becomes NULL while id 7 stays 7. So only a
            // nonzero id can clash with, and replace, an existing row's id.
            return "INSERT OR REPLACE INTO `DbMQTTLocation` (`latitude`,`longitude`,`timestamp`,`MQTTBeacons`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
        }

        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
            DbMQTTLocation value = (DbMQTTLocation) o;
            statement.bindDouble((int)1, value.latitude);
            statement.bindDouble((int)2, value.longitude);
            statement.bindLong(3, (long)value.timestamp);
            // beacons are stored as a JSON string
            statement.bindString((int)4, new com.google.gson.Gson().toJson(value.MQTTBeacons));
            statement.bindLong(5, (long)value.id);
        }
    }
}

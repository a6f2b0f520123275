package app.storage;

import de.mimetro.activecore.data.database.room.model.DbMQTTLocation;

import java.util.concurrent.Callable;

import s0.i0_2;
import s0.k0_2;
import s0.y_2;
import app.json2.MqttBeaconConverter;

/**
 * DAO for DbMQTTLocation. Each write sits between __db.c() and a __db.l() in finally, and __db.n()
 * is reached only when the write did not throw.
 */
public final class RoomLocationDao implements LocationDao {
    public final MqttBeaconConverter converter;
    public final insertAdapter __insertionAdapterOfDbMQTTLocation;
    public final s0.w_2 __db;
    public final LocationDeleteStatement __preparedStmtOfDeleteLocationsBefore;

    public RoomLocationDao(s0.w_2 __db) {
        this.__db = __db;
        this.converter = new MqttBeaconConverter();
        this.__insertionAdapterOfDbMQTTLocation = new insertAdapter(__db);
        this.__preparedStmtOfDeleteLocationsBefore = new LocationDeleteStatement(__db);
    }

    @Override
    public final void insertLocation(DbMQTTLocation dbLocation) {
        this.__db.b();
        this.__db.c();

        try {
            this.__insertionAdapterOfDbMQTTLocation.f(dbLocation);
            this.__db.n();
        } finally {
            this.__db.l();
        }

    }

    @Override
    public final int deleteLocationsBefore(long timestamp) {
        this.__db.b();
        k0_2 _stmt = this.__preparedStmtOfDeleteLocationsBefore;
        v0.f_2 _stmt2 = _stmt.a();
        // Binds the cutoff to the only placeholder, index 1. Rows exactly at the cutoff are
        // deleted too.
        _stmt2.H((long)timestamp, (int)1);
        this.__db.c();

        int _result;
        try {
            _result = _stmt2.y();
            this.__db.n();
        } finally {
            this.__db.l();
            // The statement is handed back only after l(), and this still happens when y() throws.
            _stmt.d(_stmt2);
        }

        return _result;
    }

    @Override
    public final id.n_2 countLocations() {
        // COUNT(id) skips rows whose id is NULL.
        y_2 _statement = y_2.g(0, "SELECT COUNT(id) FROM DbMQTTLocation");
        String[] _tablesArray = {"DbMQTTLocation"};

        return i0_2.b(this.__db, _tablesArray, (Callable)(new LocationCountQuery(this, _statement)));
    }

    @Override
    public final gd.k_2 read() {
        y_2 _statement = y_2.g(1, "SELECT * from DbMQTTLocation LIMIT ?");
        // Returns at most 1440 rows. With no ORDER BY, SQLite chooses which rows come back.
        _statement.H(1440, 1);
        String[] _tablesArray = {"DbMQTTLocation"};

        return i0_2.a(this.__db, _tablesArray, (Callable)(new LocationListQuery(this, _statement)));
    }

    public final class insertAdapter extends s0.j_2 {
        public insertAdapter(s0.w_2 db) {
            super(db, 1);
        }

        @Override
        public final String c() {
            // An id of 0 is bound as NULL instead of 0. OR REPLACE overwrites an existing row with
            // the same key.
            return "INSERT OR REPLACE INTO `DbMQTTLocation` (`latitude`,`longitude`,`timestamp`,`MQTTBeacons`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
        }

        @Override
        public final void e(v0.f_2 statement, Object o) {
            DbMQTTLocation value = (DbMQTTLocation) o;
            // Bind indexes 1 to 5 follow the column order in c(). Change both together.
            statement.C((int)1, value.latitude);
            statement.C((int)2, value.longitude);
            statement.H((long)value.timestamp, 3);
            // beacons are stored as a JSON string
            statement.x((int)4, new a7.i_2().g(value.mqttBeacons));
            statement.H((long)value.id, 5);
        }
    }
}

/*
 * Reads location rows into entity objects for RoomLocationDao.read, whose Flowable runs this
 * callable again after each table change. Each row's beacon column holds JSON that is parsed back
 * into a list. The statement is released only at finalize because every rerun reuses it.
 */
package app.storage;

import android.database.Cursor;

import de.mimetro.activecore.data.database.room.model.DbMQTTLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import app.json2.MqttBeaconListType;

public final class LocationListQuery implements Callable<List<? extends DbMQTTLocation>> {
    public final RoomLocationDao dao;
    public final RoomSQLiteQuery statement;

    public LocationListQuery(RoomLocationDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<DbMQTTLocation> call() {
        Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        List<DbMQTTLocation> _result;
        try {
            Cursor cursor = _cursor;
            // Column indexes are looked up by name once per call, and a missing column throws
            // here, so a renamed column fails loudly instead of reading the wrong data.
            int i = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "MQTTBeacons");
            int i5 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            _result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                double latitude = cursor.getDouble(i);
                double longitude = cursor.getDouble(i2);
                long timestamp = cursor.getLong(i3);
                // A NULL beacon column gives a null string, and Gson returns null for null input,
                // so that entity then gets a null list.
                String beacons = cursor.isNull(i4) ? null : cursor.getString(i4);
                // beacons are stored as a JSON string
                List list = (List) new com.google.gson.Gson().fromJson(beacons, new MqttBeaconListType().getType());
                long id = cursor.getLong(i5);

                _result.add(new DbMQTTLocation(latitude, longitude, timestamp, list, id));
            }
        } finally {
            _cursor.close();
        }
        return _result;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}

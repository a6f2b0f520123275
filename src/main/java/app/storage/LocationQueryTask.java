/*
 * Reads every row of its statement into position entities, using the database held by
 * PositionDaoImpl. The statement is freed only when this callable is finalized, so one instance
 * can be called repeatedly with the same query.
 */
package app.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import app.db.entity.DbPosition;

public final class LocationQueryTask implements Callable<List<? extends DbPosition>> {
    public final PositionDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LocationQueryTask(PositionDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<DbPosition> call() {
        Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        List<DbPosition> _result;
        try {
            // Missing columns throw here before any row is read; the key comes from the "_id"
            // column, not from "id".
            int i = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            // Pre-sizing to the row count avoids regrowing the list. An empty result returns an
            // empty list, never null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new DbPosition(_cursor.getDouble(i), _cursor.getDouble(i2), _cursor.getLong(i3), _cursor.getLong(i4)));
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

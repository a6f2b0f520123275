/*
 * Counts the rows of the location table for RoomLocationDao.countLocations. RxRoom runs this
 * callable again after each change to that table, so the statement must stay usable across calls
 * and is released only when the callable is finalized.
 */
package app.storage;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class LocationCountQuery implements Callable<Integer> {
    public final RoomLocationDao dao;
    public final RoomSQLiteQuery statement;

    public LocationCountQuery(RoomLocationDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Integer call() {
        Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            Integer _result;
            // An empty cursor yields 0 rather than an error.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }

            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}

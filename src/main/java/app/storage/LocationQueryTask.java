package app.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.list.item.f_2;
import c3.u_2;
import s0.y_2;
import app.db.entity.DbPosition;

/**
 * Reads every row of the statement's result into DbPosition objects. The statement is released
 * only in finalize, so call() can be run more than once.
 */
public final class LocationQueryTask implements Callable<List<? extends DbPosition>> {
    public final PositionDaoImpl dao;
    public final y_2 statement;

    public LocationQueryTask(PositionDaoImpl dao, y_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<DbPosition> call() {
        Cursor _cursor = f_2.d0(this.dao.__db, this.statement);
        List<DbPosition> _result;
        try {
            int i = u_2.i(_cursor, "latitude");
            int i2 = u_2.i(_cursor, "longitude");
            int i3 = u_2.i(_cursor, "timestamp");
            int i4 = u_2.i(_cursor, "_id");
            // Sized to the row count so the list never grows while filling. An empty result gives
            // an empty list, never null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The constructor order is latitude, longitude, timestamp, _id, matching the
                // column indexes read above.
                _result.add(new DbPosition(_cursor.getDouble(i), _cursor.getDouble(i2), _cursor.getLong(i3), _cursor.getLong(i4)));
            }
        } finally {
            _cursor.close();
        }
        return _result;
    }

    @Override
    public final void finalize() {
        this.statement.m();
    }
}

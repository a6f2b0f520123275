package app.storage;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.list.item.f_2;
import s0.y_2;

public final class LocationCountQuery implements Callable<Integer> {
    public final RoomLocationDao dao;
    public final y_2 statement;

    public LocationCountQuery(RoomLocationDao dao, y_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Integer call() {
        Cursor _cursor = f_2.d0(this.dao.__db, this.statement);
        try {
            Integer _result;
            // An empty cursor counts as 0, so the result is never null.
            if (_cursor.moveToFirst()) {
                // Only column 0 of the first row is read, because COUNT yields a single row.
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
        // Released here, not in call(), so repeated calls reuse the statement.
        this.statement.m();
    }
}

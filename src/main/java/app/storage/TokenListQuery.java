/*
 * Reads all token rows once for RoomTokenDao.loadTokens. Unlike TokenListCallable, it releases its
 * statement at the end of call, so each instance must be called only once.
 */
package app.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import app.db.entity.DbTokens;

public final class TokenListQuery implements Callable<List<? extends DbTokens>> {
    public final RoomTokenDao dao;
    public final RoomSQLiteQuery statement;

    public TokenListQuery(RoomTokenDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<DbTokens> call() {
        Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        List<DbTokens> _result;

        try {
            Cursor cursor = _cursor;
            int i = CursorUtil.getColumnIndexOrThrow(cursor, "access");
            int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "refresh");
            int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            // An empty table returns an empty list; the getCount capacity hint only avoids
            // regrowing the list.
            _result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String string;
                // Each nullable token column becomes null rather than a string, matching
                // TokenInsertAdapter's bindNull.
                if (cursor.isNull(i)) {
                    string = null;
                } else {
                    string = cursor.getString(i);
                }

                String string2;
                if (cursor.isNull(i2)) {
                    string2 = null;
                } else {
                    string2 = cursor.getString(i2);
                }

                long id = cursor.getLong(i3);
                _result.add(new DbTokens(string, string2, id));
            }
        } finally {
            // The cursor is closed before the statement is released, and both happen even if
            // mapping throws.
            _cursor.close();
            this.statement.release();
        }
        return _result;
    }
}

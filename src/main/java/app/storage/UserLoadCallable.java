/*
 * Reads the first user row for RoomUserDao.observeUserFlow's Single. A Single cannot emit null, so
 * an empty table is turned into an EmptyResultSetException carrying the query's SQL, and
 * subscribers see an error instead. The statement is released only on finalize.
 */
package app.storage;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import app.db.entity.DbUser;

public final class UserLoadCallable implements Callable<DbUser> {
    public final RoomUserDao dao;
    public final RoomSQLiteQuery statement;

    public UserLoadCallable(RoomUserDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final DbUser call() {
        Cursor _cursor = DBUtil.query(this.dao.db, this.statement, false, null);

        DbUser result;
        try {
            Cursor cursor = _cursor;
            int i = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "userProfile");
            int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            int i5 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            // Rows beyond the first are ignored, and null string columns stay null.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(i) ? null : cursor.getString(i);
                int userProfile = cursor.getInt(i2);
                String name = cursor.isNull(i3) ? null : cursor.getString(i3);
                String firstName = cursor.isNull(i4) ? null : cursor.getString(i4);
                String resourceId = cursor.isNull(i5) ? null : cursor.getString(i5);

                result = new DbUser(id, userProfile, name, firstName, resourceId);
            } else {
                result = null;
            }
            if (result == null) {
                // For example, an empty DbUser table gives the message "Query returned empty
                // result set: SELECT * FROM DbUser". The cursor is still closed by the finally.
                throw new androidx.room.EmptyResultSetException("Query returned empty result set: ".concat(this.statement.getSql()));
            }
        } finally {
            _cursor.close();
        }

        return result;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}

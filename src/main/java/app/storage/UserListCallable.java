/*
 * Maps every user row to an entity for RoomUserDao.observeUsers. RxRoom runs this again each time
 * the DbUser table changes and emits the full list every time. The statement stays acquired across
 * those reruns and is released only when the callable is finalized.
 */
package app.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import app.db.entity.DbUser;

public final class UserListCallable implements Callable<List<? extends DbUser>> {
    public final RoomUserDao dao;
    public final RoomSQLiteQuery statement;

    public UserListCallable(RoomUserDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<DbUser> call() {
        Cursor _cursor = DBUtil.query(this.dao.db, this.statement, false, null);
        List<DbUser> _result;
        try {
            Cursor cursor = _cursor;
            // All five columns must exist, or getColumnIndexOrThrow fails before any row is read;
            // indexes are looked up once per call, not per row.
            int i = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "userProfile");
            int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            int i5 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            _result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // String columns map NULL to null. An empty table yields an empty list, which the
                // Flowable emits as a normal value rather than an error.
                String string = cursor.isNull(i) ? null : cursor.getString(i);
                int i6 = cursor.getInt(i2);
                String string2 = cursor.isNull(i3) ? null : cursor.getString(i3);
                String string3 = cursor.isNull(i4) ? null : cursor.getString(i4);
                String string4 = cursor.isNull(i5) ? null : cursor.getString(i5);

                _result.add(new DbUser(string, i6, string2, string3, string4));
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

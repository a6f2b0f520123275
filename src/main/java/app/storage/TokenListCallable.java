/*
 * Maps all token rows to entities for RoomTokenDao.observeTokens, whose Flow runs this callable
 * again after each DbTokens change. The statement is therefore released in finalize rather than
 * after a call, so every rerun still has it.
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

public final class TokenListCallable implements Callable<List<? extends DbTokens>> {
    public final RoomTokenDao dao;
    public final RoomSQLiteQuery statement;

    public TokenListCallable(RoomTokenDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<DbTokens> call() {
        Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        List<DbTokens> _result;
        try {
            Cursor cursor = _cursor;
            // Indexes are resolved once per call, and a missing column throws before any row is
            // read.
            int i = CursorUtil.getColumnIndexOrThrow(cursor, "access");
            int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "refresh");
            int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            _result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // Null tokens stay null in the entity, matching how TokenInsertAdapter writes
                // them.
                String string = cursor.isNull(i) ? null : cursor.getString(i);
                String string2 = cursor.isNull(i2) ? null : cursor.getString(i2);
                long id = cursor.getLong(i3);

                _result.add(new DbTokens(string, string2, id));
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

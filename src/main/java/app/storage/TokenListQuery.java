package app.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.list.item.f_2;
import c3.u_2;
import s0.y_2;
import app.db.entity.DbTokens;

/**
 * One-shot token query used by loadTokens. The cursor is closed and the statement released in the
 * same finally, so an instance must not be called twice.
 */
public final class TokenListQuery implements Callable<List<? extends DbTokens>> {
    public final RoomTokenDao dao;
    public final y_2 statement;

    public TokenListQuery(RoomTokenDao dao, y_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<DbTokens> call() {
        Cursor _cursor = f_2.d0(this.dao.__db, this.statement);
        List<DbTokens> _result;

        try {
            Cursor cursor = _cursor;
            int i = u_2.i(cursor, "access");
            int i2 = u_2.i(cursor, "refresh");
            int i3 = u_2.i(cursor, "_id");
            // Sized to the row count. An empty table gives an empty list.
            _result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String string;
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
            _cursor.close();
            // Released after the cursor closes, and also when reading throws.
            this.statement.m();
        }
        return _result;
    }
}

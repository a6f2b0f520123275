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
 * Repeatable form of the token query for observeTokens. Unlike TokenListQuery, it keeps the
 * statement until finalize.
 */
public final class TokenListCallable implements Callable<List<? extends DbTokens>> {
    public final RoomTokenDao dao;
    public final y_2 statement;

    public TokenListCallable(RoomTokenDao dao, y_2 statement) {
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
            _result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // access and refresh may be NULL and come back as null. _id is always read as a
                // long.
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

    /**
     * Releasing here instead of in call() lets the flow re-run the same statement.
     */
    @Override
    public final void finalize() {
        this.statement.m();
    }
}

package app.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.list.item.f_2;
import c3.u_2;
import s0.y_2;
import app.db.entity.DbUser;

/**
 * Reads every DbUser row in cursor order. NULL text columns become null fields.
 */
public final class UserListCallable implements Callable<List<? extends DbUser>> {
    public final RoomUserDao dao;
    public final y_2 statement;

    public UserListCallable(RoomUserDao dao, y_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<DbUser> call() {
        Cursor _cursor = f_2.d0(this.dao.db, this.statement);
        List<DbUser> _result;
        try {
            Cursor cursor = _cursor;
            int i = u_2.i(cursor, "id");
            int i2 = u_2.i(cursor, "userProfile");
            int i3 = u_2.i(cursor, "name");
            int i4 = u_2.i(cursor, "firstName");
            int i5 = u_2.i(cursor, "resourceId");
            // Sized to the row count. An empty table gives an empty list, not null.
            _result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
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
        // Released here rather than in call(), so the query can be repeated.
        this.statement.m();
    }
}

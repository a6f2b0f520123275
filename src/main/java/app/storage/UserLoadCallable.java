package app.storage;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.list.item.f_2;
import c3.u_2;
import s0.y_2;
import app.db.entity.DbUser;

/**
 * Single-user query for observeUserFlow. Unlike loadUser, it throws when DbUser has no rows
 * instead of returning null.
 */
public final class UserLoadCallable implements Callable<DbUser> {
    public final RoomUserDao dao;
    public final y_2 statement;

    public UserLoadCallable(RoomUserDao dao, y_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final DbUser call() {
        Cursor _cursor = f_2.d0(this.dao.db, this.statement);

        DbUser result;
        try {
            Cursor cursor = _cursor;
            int i = u_2.i(cursor, "id");
            int i2 = u_2.i(cursor, "userProfile");
            int i3 = u_2.i(cursor, "name");
            int i4 = u_2.i(cursor, "firstName");
            int i5 = u_2.i(cursor, "resourceId");
            // Only the first row is read. Further rows are ignored.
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
            // The throw is inside try, so the cursor is still closed. The message carries the
            // statement's SQL.
            if (result == null) {
                throw new s0.i_2("Query returned empty result set: ".concat(this.statement.e()));
            }
        } finally {
            _cursor.close();
        }

        return result;
    }

    @Override
    public final void finalize() {
        // Released here rather than in call(), so the flow can run the query again.
        this.statement.m();
    }
}

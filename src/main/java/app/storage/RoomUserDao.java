/*
 * Keeps the user row with Room. Reads come in three forms: a blocking loadUser, a Single that
 * errors when no row exists, and a Flowable of all rows that re-emits on each change.
 * insertUserWithId wraps the base class's load, edit and re-insert in one transaction.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.RxRoom;
import androidx.room.RoomSQLiteQuery;
import app.db.entity.DbUser;

public final class RoomUserDao extends UserDaoBase {
    public final UserInsertAdapter insertAdapter;
    public final androidx.room.RoomDatabase db;

    @Override
    public final io.reactivex.Flowable observeUsers() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM DbUser", 0);
        String[] tableNames = new String[]{"DbUser"};
        return RxRoom.createFlowable(this.db, tableNames, new UserListCallable(this, statement));
    }

    @Override
    public final long insertUser(DbUser user) {
        // The adapter statement is driven by hand so the new row id from executeInsert can be
        // returned. Android returns -1 when the insert fails, which UserDaoBase treats as failure.
        this.db.assertNotMainThread();
        this.db.beginTransaction();

        long _result;
        try {
            UserInsertAdapter adapter = this.insertAdapter;
            androidx.sqlite.db.SupportSQLiteStatement stmt = adapter.acquire();
            try {
                adapter.bind(stmt, user);
                _result = stmt.executeInsert();
            } finally {
                // The inner finally returns the shared statement even when binding or executing
                // throws, before the transaction ends.
                adapter.release(stmt);
            }
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

        return _result;
    }

    @Override
    public final DbUser loadUser() {
        // This statement is created fresh for each call and freed in the finally below together
        // with the cursor, since nothing reuses it afterwards.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM DbUser", 0);
        this.db.assertNotMainThread();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.db, statement, false, null);

        DbUser result;
        try {
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUserProfile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userProfile");
            int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfFirstName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            int _cursorIndexOfResourceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            // Only the first row is read and any further rows are ignored; an empty table gives
            // null.
            if (_cursor.moveToFirst()) {
                String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                int _tmpUserProfile = _cursor.getInt(_cursorIndexOfUserProfile);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
                String _tmpResourceId = _cursor.isNull(_cursorIndexOfResourceId) ? null : _cursor.getString(_cursorIndexOfResourceId);

                result = new DbUser(_tmpId, _tmpUserProfile, _tmpName, _tmpFirstName, _tmpResourceId);
            } else {
                result = null;
            }
        } finally {
            _cursor.close();
            statement.release();
        }

        return result;
    }

    @Override
    public final io.reactivex.Single observeUserFlow() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM DbUser", 0);
        UserLoadCallable callable = new UserLoadCallable(this, statement);
        Object nothing = RxRoom.NOTHING;
        io.reactivex.Single source = RxRoom.createSingle(callable);
        return source;
    }

    @Override
    public final boolean insertUserWithId(int userProfile) {
        // loadUser and insertUser each open their own transaction nested inside this one. A throw
        // in either skips setTransactionSuccessful and rolls back the whole change.
        this.db.beginTransaction();

        boolean inserted;
        try {
            boolean _result = super.insertUserWithId(userProfile);
            this.db.setTransactionSuccessful();
            inserted = _result;
        } finally {
            this.db.endTransaction();
        }

        return inserted;
    }

    public RoomUserDao(androidx.room.RoomDatabase db) {
        super();
        this.db = db;
        this.insertAdapter = new UserInsertAdapter(db);
    }
}

package app.storage;

import android.database.Cursor;

import s0.h0_2;
import s0.i0_2;
import s0.y_2;
import app.db.entity.DbUser;

public final class RoomUserDao extends UserDaoBase {
    public final UserInsertAdapter insertAdapter;
    public final s0.w_2 db;

    @Override
    public final gd.k_2 observeUsers() {
        y_2 statement = y_2.g(0, "SELECT * FROM DbUser");
        String[] tableNames = new String[]{"DbUser"};
        // UserListCallable keeps the statement until finalize, so the returned source can run it
        // more than once.
        return i0_2.a(this.db, tableNames, new UserListCallable(this, statement));
    }

    @Override
    public final long insertUser(DbUser user) {
        this.db.b();
        this.db.c();

        long _result;
        try {
            UserInsertAdapter adapter = this.insertAdapter;
            v0.f_2 stmt = adapter.a();
            try {
                adapter.e(stmt, user);
                // The base class treats a negative value returned here as a failed insert.
                _result = stmt.Q0();
            } finally {
                // The statement is handed back to the adapter even when binding or executing
                // throws.
                adapter.d(stmt);
            }
            this.db.n();
        } finally {
            this.db.l();
        }

        return _result;
    }

    @Override
    public final DbUser loadUser() {
        // Only the first row is read. Later rows are ignored, and an empty table gives null.
        final y_2 statement = y_2.g(0, "SELECT * FROM DbUser");
        this.db.b();
        Cursor _cursor = a8.f_2.d0(this.db, statement);

        DbUser result;
        try {
            int _cursorIndexOfId = c3.u_2.i(_cursor, "id");
            int _cursorIndexOfUserProfile = c3.u_2.i(_cursor, "userProfile");
            int _cursorIndexOfName = c3.u_2.i(_cursor, "name");
            int _cursorIndexOfFirstName = c3.u_2.i(_cursor, "firstName");
            int _cursorIndexOfResourceId = c3.u_2.i(_cursor, "resourceId");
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
            // Released right after the single read, unlike the callable-based methods.
            statement.m();
        }

        return result;
    }

    @Override
    public final jd.a_2 observeUserFlow() {
        y_2 statement = y_2.g(0, "SELECT * FROM DbUser");
        UserLoadCallable callable = new UserLoadCallable(this, statement);
        Object nothing = i0_2.a;
        h0_2 source = new h0_2(callable);
        return new jd.a_2<>(source);
    }

    @Override
    public final boolean insertUserWithId(int userProfile) {
        // loadUser and insertUser in the base method share this one c()/n()/l() pair. n() is
        // skipped only if the base method throws.
        this.db.c();

        boolean inserted;
        try {
            boolean _result = super.insertUserWithId(userProfile);
            // Reached even when the base method returned false.
            this.db.n();
            inserted = _result;
        } finally {
            this.db.l();
        }

        return inserted;
    }

    public RoomUserDao(s0.w_2 db) {
        super();
        this.db = db;
        this.insertAdapter = new UserInsertAdapter(db);
    }
}

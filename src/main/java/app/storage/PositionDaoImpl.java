package app.storage;

import s0.i0_2;
import s0.k0_2;
import s0.y_2;

import app.db.entity.DbPosition;

public final class PositionDaoImpl implements PositionDao {
    public final s0.w_2 __db;
    public final PositionInsertionAdapter __insertAdapterOfDbPosition;
    public final PositionDeleteOlderStatement __preparedStmtOfDeleteOlderThan;

    public PositionDaoImpl(s0.w_2 __db) {
        this.__db = __db;
        __insertAdapterOfDbPosition = new PositionInsertionAdapter(__db);
        new PositionDeleteAllStatement(__db);
        __preparedStmtOfDeleteOlderThan = new PositionDeleteOlderStatement(__db);
    }

    @Override
    public final id.n_2 getAllPositions() {
        y_2 query = y_2.g(0, "SELECT * from DbPosition");
        String[] tables = {"DbPosition"};
        PositionListQuery callable = new PositionListQuery(this, query);
        return i0_2.b(__db, tables, callable);
    }

    @Override
    public final int deleteOlderThan(long time) {
        s0.w_2 db = __db;
        db.b();
        k0_2 deleteStatement = __preparedStmtOfDeleteOlderThan;
        v0.f_2 statement = deleteStatement.a();
        // H takes the value first and the index second; time fills the only placeholder.
        statement.H(time, 1);
        db.c();
        int deleted;
        try {
            deleted = statement.y();
            db.n();
        } finally {
            db.l();
            deleteStatement.d(statement);
        }
        return deleted;
    }

    @Override
    public final void insert(DbPosition position) {
        s0.w_2 db = __db;
        db.b();
        db.c();
        try {
            __insertAdapterOfDbPosition.f(position);
            db.n();
        } finally {
            db.l();
        }
    }
}

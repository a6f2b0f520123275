/*
 * Writes DbPosition rows through Room, streams every row as an Observable that Room refreshes
 * after each DbPosition change, and prunes rows by age. Both writes run in transactions that roll
 * back if the statement throws, and Room rejects them on the main thread unless main-thread
 * queries are allowed.
 */
package app.storage;

import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import app.db.entity.DbPosition;

public final class PositionDaoImpl implements PositionDao {
    public final androidx.room.RoomDatabase __db;
    public final PositionInsertionAdapter __insertAdapterOfDbPosition;
    public final PositionDeleteOlderStatement __preparedStmtOfDeleteOlderThan;

    public PositionDaoImpl(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        __insertAdapterOfDbPosition = new PositionInsertionAdapter(__db);
        new PositionDeleteAllStatement(__db);
        __preparedStmtOfDeleteOlderThan = new PositionDeleteOlderStatement(__db);
    }

    @Override
    public final io.reactivex.Observable getAllPositions() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from DbPosition", 0);
        String[] tables = {"DbPosition"};
        LocationQueryTask callable = new LocationQueryTask(this, query);
        // Room re-runs the callable and emits all positions after any write to DbPosition.
        return RxRoom.createObservable(__db, tables, callable);
    }

    @Override
    public final int deleteOlderThan(long time) {
        androidx.room.RoomDatabase db = __db;
        db.assertNotMainThread();
        SharedSQLiteStatement deleteStatement = __preparedStmtOfDeleteOlderThan;
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
        // Rows with a timestamp strictly below time are removed: with time 1000, a row at 999 goes
        // and one at 1000 stays; the method returns the count removed.
        statement.bindLong(1, time);
        db.beginTransaction();
        int deleted;
        try {
            deleted = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released after the transaction ends, even if the delete throws, so the statement can
            // be reused.
            deleteStatement.release(statement);
        }
        return deleted;
    }

    @Override
    public final void insert(DbPosition position) {
        androidx.room.RoomDatabase db = __db;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            __insertAdapterOfDbPosition.insert(position);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}

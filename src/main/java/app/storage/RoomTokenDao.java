/*
 * Stores and reads token rows with Room. Inserts run in a transaction off the main thread;
 * observeTokens gives a Flow that re-queries on each DbTokens change, and loadTokens is a
 * suspending one-shot read. The two reads use different callables: the stream's statement must
 * survive reruns, while the one-shot query frees its statement after its single call.
 */
package app.storage;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import app.db.entity.DbTokens;

public final class RoomTokenDao implements TokenDao {
    public final TokenInsertAdapter __insertionAdapterOfDbTokens;
    public final androidx.room.RoomDatabase __db;

    public RoomTokenDao(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDbTokens = new TokenInsertAdapter(__db);
    }

    @Override
    public final Flow observeTokens() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbTokens", 0);
        String[] _tablesArray = {"DbTokens"};

        return androidx.room.CoroutinesRoom.createFlow(this.__db, false, _tablesArray, (Callable)(new TokenListCallable(this, _statement)));
    }

    @Override
    public final void insertToken(DbTokens token) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfDbTokens.insert(token);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public final Object loadTokens(kotlin.coroutines.Continuation<? super java.util.List<DbTokens>> completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbTokens", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        TokenListQuery _callable = new TokenListQuery(this, _statement);
        androidx.room.RoomDatabase db = this.__db;
        Object result;
        // run directly when already inside a transaction on an open database
        if (db.isOpenInternal() && db.inTransaction()) {
            result = _callable.call();
        } else {
            result = CoroutinesRoom.execute(db, false, _cancellationSignal, (Callable) _callable, completion);
        }
        return result;
    }
}

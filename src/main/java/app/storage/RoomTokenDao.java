package app.storage;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.g0_2;
import kotlinx.coroutines.p1_2;
import kotlinx.coroutines.u0_2;
import kotlinx.coroutines.x_2;

import s0.l0_2;
import s0.y_2;
import app.db.entity.DbTokens;

public final class RoomTokenDao implements TokenDao {
    public final TokenInsertAdapter __insertionAdapterOfDbTokens;
    public final s0.w_2 __db;

    public RoomTokenDao(s0.w_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfDbTokens = new TokenInsertAdapter(__db);
    }

    @Override
    public final g0_2 observeTokens() {
        y_2 _statement = y_2.g(0, "SELECT * FROM DbTokens");
        String[] _tablesArray = {"DbTokens"};

        // TokenListCallable keeps this statement until finalize, so the returned flow can run the
        // query again.
        return a5.a_2.l(this.__db, _tablesArray, (Callable)(new TokenListCallable(this, _statement)));
    }

    @Override
    public final void insertToken(DbTokens token) {
        // Same order as the other writes: c() before the insert, n() only after it succeeds, l()
        // always.
        this.__db.b();
        this.__db.c();

        try {
            this.__insertionAdapterOfDbTokens.f(token);
            this.__db.n();
        } finally {
            this.__db.l();
        }

    }

    @Override
    public final Object loadTokens(LoadContinuation completion) {
        // A fresh statement for each call. TokenListQuery releases it itself after its single run.
        final y_2 _statement = y_2.g(0, "SELECT * FROM DbTokens");
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        TokenListQuery _callable = new TokenListQuery(this, _statement);
        s0.w_2 db = this.__db;
        v0.b_2 database = db.a;
        Object result;
        // run directly when already inside a transaction on an open database
        if (database != null && database.isOpen() && db.k()) {
            // Runs on the calling thread. The continuation is not touched on this path.
            result = _callable.call();
        } else {
            be.f_2 context = completion.context;
            l0_2 transactionElement = context.e(l0_2.t);
            x_2 dispatcher = c3.r_2.z(db);
            kotlinx.coroutines.k_2<Object> continuation = new kotlinx.coroutines.k_2<>(1, x2.c_2.G(completion));
            continuation.x();
            p1_2 job = x2.c_2.L(u0_2.t, dispatcher, 0, new s0.f_2((Callable) _callable, continuation, null), 2);
            continuation.p(new s0.e_2(_cancellationSignal, job));
            result = continuation.w();
        }
        return result;
    }
}

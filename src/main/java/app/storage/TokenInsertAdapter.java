package app.storage;

import v0.f_2;
import app.db.entity.DbTokens;

public final class TokenInsertAdapter extends s0.j_2 {
    public TokenInsertAdapter(s0.w_2 db) {
        super(db, 1);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `DbTokens` (`access`,`refresh`,`_id`) VALUES (?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object o) {
        DbTokens value = (DbTokens) o;
        // A null token is bound as NULL explicitly. Both readers map NULL back to null.
        if (value.accessToken == null) {
            statement.s0(1);
        } else {
            statement.x(1, value.accessToken);
        }

        if (value.refreshToken == null) {
            statement.s0(2);
        } else {
            statement.x(2, value.refreshToken);
        }

        // _id is always bound, so a row with the same rowId is replaced.
        statement.H((long)value.rowId, 3);
    }
}

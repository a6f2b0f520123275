/*
 * Binds a token entity to the insert-or-replace statement for RoomTokenDao.insertToken. Writing
 * again with the same _id replaces the stored row.
 */
package app.storage;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.entity.DbTokens;

public final class TokenInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public TokenInsertAdapter(androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `DbTokens` (`access`,`refresh`,`_id`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        DbTokens value = (DbTokens) o;
        // Null tokens are bound as SQL NULL because bindString rejects null. For example, a token
        // with only a refresh value stores NULL in access.
        if (value.accessToken == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.accessToken);
        }

        if (value.refreshToken == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.refreshToken);
        }

        statement.bindLong(3, (long)value.rowId);
    }
}

/*
 * Provides the statement that removes every DbField row; FieldDaoImpl acquires and releases it
 * around each deleteAll.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

public final class FieldDeleteAllStatement extends SharedSQLiteStatement {
    public FieldDeleteAllStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from DbField";
    }
}

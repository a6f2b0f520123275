/*
 * Provides a statement that deletes every DbPosition row, with no arguments to bind.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

public final class PositionDeleteAllStatement extends SharedSQLiteStatement {
    public PositionDeleteAllStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from DbPosition";
    }
}

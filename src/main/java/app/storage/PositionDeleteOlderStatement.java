/*
 * Provides the age-pruning delete; its one placeholder takes the cutoff, and rows timestamped
 * exactly at it stay.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

public final class PositionDeleteOlderStatement extends SharedSQLiteStatement {
    public PositionDeleteOlderStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from DbPosition WHERE timestamp < ?";
    }
}

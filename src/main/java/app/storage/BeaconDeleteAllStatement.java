/*
 * Provides the statement that removes every DbBeacon row, which the beacon DAO's deleteAll reuses
 * between calls.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

public final class BeaconDeleteAllStatement extends SharedSQLiteStatement {
    public BeaconDeleteAllStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from DbBeacon";
    }
}

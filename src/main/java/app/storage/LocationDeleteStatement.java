/*
 * Supplies the shared delete for RoomLocationDao.deleteLocationsBefore. The cutoff is inclusive,
 * so a row stamped exactly at it is removed too.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

public final class LocationDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE from DbMQTTLocation WHERE timestamp <= ?";
    }

    public LocationDeleteStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}

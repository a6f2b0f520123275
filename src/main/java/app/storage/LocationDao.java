package app.storage;

import de.mimetro.activecore.data.database.room.model.DbMQTTLocation;

public interface LocationDao {
    /**
     * Removes rows whose timestamp is at or before the given value and returns how many were
     * removed.
     */
    int deleteLocationsBefore(long timestamp);

    id.n_2 countLocations();

    gd.k_2 read();
    void insertLocation(DbMQTTLocation dbLocation);
}

/*
 * Declares location storage: one insert, a delete by age, a row count stream and a row stream.
 */
package app.storage;

import de.mimetro.activecore.data.database.room.model.DbMQTTLocation;

public interface LocationDao {
    int deleteLocationsBefore(long timestamp);

    io.reactivex.Observable countLocations();

    io.reactivex.Flowable read();
    void insertLocation(DbMQTTLocation dbLocation);
}

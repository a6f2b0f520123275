/*
 * Adds positions, streams them all, and deletes those older than a cutoff.
 */
package app.storage;

import app.db.entity.DbPosition;

public interface PositionDao {

    void insert(DbPosition position);

    io.reactivex.Observable getAllPositions();

    int deleteOlderThan(long time);
}

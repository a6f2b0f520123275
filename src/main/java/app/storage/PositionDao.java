package app.storage;

import app.db.entity.DbPosition;

/**
 * Access to recorded DbPosition rows: append one, read all, or prune by timestamp.
 */
public interface PositionDao {

    void insert(DbPosition position);

    id.n_2 getAllPositions();

    int deleteOlderThan(long time);
}

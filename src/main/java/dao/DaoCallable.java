// Background task of LocationRepositoryImpl that prunes stored positions.
package dao;

import java.util.concurrent.Callable;

import app.repository.LocationRepositoryImpl;

/**
 * Deletes the stored positions older than the given time (ms) through the repository's tracking
 * store, which reports whether the delete ran. runLocationTask passes kind 1.
 */
public final class DaoCallable implements Callable<Boolean> {
    public final int kind;
    public final long timestamp;
    public final LocationRepositoryImpl repository;

    public DaoCallable(int kind, long timestamp, LocationRepositoryImpl repository) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.repository = repository;
    }

    @Override
    public final Boolean call() {
        return repository.locationDao.isNearLocation(timestamp);
    }
}

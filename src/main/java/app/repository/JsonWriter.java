// Monitor object that BeaconRepositoryImpl holds as its syncLock.
package app.repository;

/**
 * Carries no state; BeaconRepositoryImpl creates one per repository so callers can synchronize on
 * its server sync.
 */
public final class JsonWriter {
}

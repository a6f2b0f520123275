/*
 * Keeps one BeaconSupplyRepository, passed to the constructor, in a public final field.
 */
package app.beacon4;

import app.repository.BeaconSupplyRepository;

public final class WaterRepositoryHolder {
    public final BeaconSupplyRepository repository;

    public WaterRepositoryHolder(BeaconSupplyRepository repository) {
        this.repository = repository;
    }
}

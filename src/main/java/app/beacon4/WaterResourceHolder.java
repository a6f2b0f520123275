/*
 * Keeps one BeaconSupplyRepository, given at construction, in a public final field with no
 * behaviour.
 */
package app.beacon4;

import app.repository.BeaconSupplyRepository;

public final class WaterResourceHolder {
    public final BeaconSupplyRepository resourceRepository;

    public WaterResourceHolder(BeaconSupplyRepository resourceRepository) {
        this.resourceRepository = resourceRepository;
    }
}

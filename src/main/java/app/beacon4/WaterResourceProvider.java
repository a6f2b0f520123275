/*
 * Keeps one BeaconSupplyRepository, given at construction, in a public final field with no
 * behaviour.
 */
package app.beacon4;

import app.repository.BeaconSupplyRepository;

public final class WaterResourceProvider {
    public final BeaconSupplyRepository resourceRepository;

    public WaterResourceProvider(BeaconSupplyRepository resourceRepository) {
        this.resourceRepository = resourceRepository;
    }
}

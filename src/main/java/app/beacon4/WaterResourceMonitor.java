/*
 * Keeps one BeaconSupplyRepository, given at construction, in a public final field with no
 * behaviour.
 */
package app.beacon4;

import app.repository.BeaconSupplyRepository;

public final class WaterResourceMonitor {
    public final BeaconSupplyRepository resourceRepository;

    public WaterResourceMonitor(BeaconSupplyRepository resourceRepository) {
        this.resourceRepository = resourceRepository;
    }
}

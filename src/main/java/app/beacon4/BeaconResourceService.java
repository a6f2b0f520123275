/*
 * Bundles an MqttBeaconRepository and a BeaconSupplyRepository, both given at construction and
 * exposed as public final fields with no behaviour of their own.
 */
package app.beacon4;

import app.repository.BeaconSupplyRepository;
import app.usecase.MqttBeaconRepository;

public final class BeaconResourceService {
    public final MqttBeaconRepository beaconUseCase;
    public final BeaconSupplyRepository resourceRepository;

    public BeaconResourceService(MqttBeaconRepository beaconUseCase, BeaconSupplyRepository resourceRepository) {
        this.beaconUseCase = beaconUseCase;
        this.resourceRepository = resourceRepository;
    }
}

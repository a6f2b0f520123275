/*
 * Keeps one MqttBeaconRepository, passed to the constructor, in a public final field.
 */
package app.beacon4;

import app.usecase.MqttBeaconRepository;

public final class BeaconUseCaseHolder {
    public final MqttBeaconRepository beaconUseCase;

    public BeaconUseCaseHolder(MqttBeaconRepository beaconUseCase) {
        this.beaconUseCase = beaconUseCase;
    }
}

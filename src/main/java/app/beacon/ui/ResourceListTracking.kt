// The resource list's names for its view model's beacon repository and for switching its beacons off.
package app.beacon.ui

import app.usecase.MqttBeaconRepository

/** The repository that holds the listed beacons and their tracking: the view model's beaconUseCase. */
fun ResourceListViewModel.trackingRepository(): MqttBeaconRepository = beaconUseCase

/** Switches the beacons off by clearing the stored beacons. */
fun MqttBeaconRepository.disableBeacons() = clearBeacons()

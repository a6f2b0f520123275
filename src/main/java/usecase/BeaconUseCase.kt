// Name MqttService imports the beacon scanning use case under.
package usecase

typealias BeaconUseCase = app.usecase.BeaconUseCase

// The name ApiClientFactory gives the broker side of DeviceStatusUseCase (its MqttUseCase argument).
package app.usecase;

/**
 * What DeviceStatusUseCase reads as its second argument: whether the broker connection is up.
 */
public interface DeviceRepository extends MqttUseCase {
}

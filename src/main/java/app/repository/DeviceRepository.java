package app.repository;

/**
 * Device data from the backend, mapped to domain models (see app.api.coroutines.DeviceRepositoryImpl).
 */
public interface DeviceRepository {

    /** Positions (CorePosition list) of one device since the given time in ms. */
    io.reactivex.Single fetchDevicesPositions(String deviceId, long timestamp);

    /** All devices of the account as Device list. */
    io.reactivex.Single fetchDevices();

    /** TAN list of the telematics devices. */
    io.reactivex.Single fetchTelematics();

    /** Active, non-archived machines as MachineItem list. */
    io.reactivex.Single fetchMachines();
}

package app.repository;

/**
 * Device data from the backend, mapped to domain models (see app.api.coroutines.DeviceRepositoryImpl).
 */
public interface DeviceRepository extends deviceapi.DeviceRepository {

    /** Positions (CorePosition list) of one device since the given time in ms. */
    io.reactivex.Single fetchDevicesPositions(String deviceId, long timestamp);

    /** All devices of the account as Device list. */
    io.reactivex.Single fetchDevices();

    /** TAN list of the telematics devices. */
    io.reactivex.Single fetchTelematics();

    /** Active, non-archived machines as MachineItem list. */
    io.reactivex.Single fetchMachines();

    // The names DevicesRepositoryImpl reads the device API by (deviceapi.DeviceRepository).

    @Override
    @SuppressWarnings("unchecked")
    default io.reactivex.Single<java.util.List<core.model.Device>> getDevices() {
        return fetchDevices();
    }

    /** The telematics devices of the account. */
    @Override
    @SuppressWarnings("unchecked")
    default io.reactivex.Single<java.util.List<equipment.Sensor>> getSensors() {
        return fetchTelematics();
    }

    @Override
    @SuppressWarnings("unchecked")
    default io.reactivex.Single<java.util.List<app.beacon3.Machine>> getGroups() {
        return fetchMachines();
    }

    @Override
    @SuppressWarnings("unchecked")
    default io.reactivex.Single<java.util.List<core.model.CorePosition>> fetchPositions(String deviceId, long from) {
        return fetchDevicesPositions(deviceId, from);
    }
}

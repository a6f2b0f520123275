package app.repository;

import core.model.DeviceSnapshot;

import de.mimetro.api.account.model.ApiDeviceStatus;

/**
 * Device status of this app's device on the backend (see app.api.coroutines.DeviceStatusRepositoryImpl).
 */
public interface DeviceStatusRepository {

    /** Emits the ApiDeviceStatus of this device. */
    io.reactivex.Single fetchDeviceStatuses();

    /** Decouples the user from this device. */
    io.reactivex.Completable fetchUserProfileFromNFC();

    /** Sends the profile change for the given type and maps the answer to the user profile. */
    io.reactivex.Single observeDeviceStatus(DeviceSnapshot.ProfileType userType, ApiDeviceStatus apiDeviceStatus);

    // The names DeviceRepositoryImpl and DeviceStatusMapping call, each the same member as above.

    /** Same as fetchDeviceStatuses. */
    default io.reactivex.Single fetchDeviceStatus() {
        return fetchDeviceStatuses();
    }

    /** Same as fetchUserProfileFromNFC. */
    default io.reactivex.Completable refresh() {
        return fetchUserProfileFromNFC();
    }

    /** Same as observeDeviceStatus. */
    default io.reactivex.Single sendDeviceStatus(DeviceSnapshot.ProfileType userType, ApiDeviceStatus apiDeviceStatus) {
        return observeDeviceStatus(userType, apiDeviceStatus);
    }
}

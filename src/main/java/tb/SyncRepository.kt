// Device calls (DeviceService) with the current bearer token; ServiceLocator's syncService and deviceApi.
package tb

import app.api2.BaseApi
import app.auth.AuthManager
import de.mimetro.api.device.DeviceService
import de.mimetro.api.device.model.ApiDevices
import de.mimetro.api.device.model.ApiPositions
import de.mimetro.api.device.model.ApiTanResponse

class SyncRepository(
    authManager: AuthManager,
    val deviceService: DeviceService,
) : BaseApi(authManager) {

    /** The active devices of the account. */
    suspend fun readServerDevices(): ApiDevices =
        executeAuthorized { token -> deviceService.readServerDevices(token) }

    /** Positions of one device since [from] (ISO-8601, UTC). */
    suspend fun fetchDevicePositions(deviceId: String, from: String): ApiPositions =
        executeAuthorized { token -> deviceService.fetchDevicePositions(token, deviceId, from) }

    /** The account's devices with their TANs. */
    suspend fun getDeviceTanList(): ApiTanResponse =
        executeAuthorized { token -> deviceService.getDeviceTanList(token) }
}

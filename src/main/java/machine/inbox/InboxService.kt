// Machine inbox calls (machines and their images), authorized with the current bearer token.
package machine.inbox

import app.api2.BaseApi
import app.auth.AuthManager
import app.fertilizer.FertilizerService
import de.mimetro.api.machine.model.ApiMachine

/**
 * ServiceLocator builds it from the component's MachineInboxApi and its image service
 * (fertilizerService); GetAllMachinesCoroutine and GetMachineCoroutine run against it.
 */
class InboxService(
    authManager: AuthManager,
    val api: MachineInboxApi,
    val imageRepository: FertilizerService,
) : BaseApi(authManager) {

    /** The machines of the account, staged ones left out, each with its image address. */
    suspend fun getAllMachines(): List<ApiMachine> =
        executeAuthorized { token -> GetAllMachinesCoroutine(this).invoke(token) }

    /** One machine by its id. */
    suspend fun getMachine(machineId: String): ApiMachine =
        executeAuthorized { token -> GetMachineCoroutine(this, machineId).invoke(token) }
}

/*
 * Fetches one machine by the id fixed at construction, passing the caller's authorization straight
 * to the API.
 */
package machine.inbox

import de.mimetro.api.machine.model.ApiMachine

internal class GetMachineCoroutine(
    private val repository: MachineInboxRepository,
    private val machineId: String,
) {

    suspend operator fun invoke(authorization: String): ApiMachine =
        repository.api.fetchMachine(authorization, machineId)
}

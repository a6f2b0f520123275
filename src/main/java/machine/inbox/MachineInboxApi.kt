package machine.inbox

import de.mimetro.api.machine.model.ApiMachine
import de.mimetro.api.machine.model.ApiMachines
import ri.f_2
import ri.i_2
import ri.s_2
import ri.t_2

/**
 * Callers pass the authorization string on every call; this interface holds no credentials.
 */
interface MachineInboxApi {

    @f_2("v2/machines")
    suspend fun fetchMachines(
        @i_2("Authorization") authorization: String,
        @t_2("withStaged") withStaged: Boolean,
        @t_2("withInactive") withInactive: Boolean,
    ): ApiMachines

    /**
     * Every call fetches one machine by the given machineId.
     */
    @f_2("v2/machines/{machineId}")
    suspend fun fetchMachine(
        @i_2("Authorization") authorization: String,
        @s_2("machineId") machineId: String,
    ): ApiMachine
}

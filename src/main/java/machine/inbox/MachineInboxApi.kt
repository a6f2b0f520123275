/*
 * Retrofit interface with two suspending GET calls: a machine list filtered by staged and inactive
 * flags, and a single machine by path id.
 */
package machine.inbox

import de.mimetro.api.machine.model.ApiMachine
import de.mimetro.api.machine.model.ApiMachines
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface MachineInboxApi {

    /**
     * Both flags become query parameters, for example
     * v2/machines?withStaged=false&withInactive=true.
     */
    @GET("v2/machines")
    suspend fun fetchMachines(
        @Header("Authorization") authorization: String,
        @Query("withStaged") withStaged: Boolean,
        @Query("withInactive") withInactive: Boolean,
    ): ApiMachines

    @GET("v2/machines/{machineId}")
    suspend fun fetchMachine(
        @Header("Authorization") authorization: String,
        @Path("machineId") machineId: String,
    ): ApiMachine
}

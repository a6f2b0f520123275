package de.mimetro.api.account

import androidx.annotation.Keep
import de.mimetro.api.account.model.ApiDeviceStatus
import ri.a_2
import ri.f_2
import ri.i_2
import ri.k_2
import ri.o_2

/**
 * Both calls send the token as the raw Authorization header value. deregister sends the map as its
 * JSON body.
 */
interface AccountService {
    // get device status (person, machine)
    @f_2("/farmnet/v1/iot/account/status/device")
    suspend fun getDeviceStatus(
        @i_2("Authorization") token: String,
    ): ApiDeviceStatus

    // deregister device
    @k_2("Content-Type:application/json")
    @o_2("/farmnet/v1/iot/account/deregister/device")
    @Keep
    suspend fun deregister(
        @i_2("Authorization") authToken: String,
        @a_2 request: Map<String, String>,
    )

}

package de.mimetro.api.device

import io.reactivex.Completable
import qb.PocketJwtClaims
import retrofit2.http.Body

/**
 * Device calls against baseUrl (DeviceServiceFactory).
 */
interface DeviceService {

    /**
     * Sends the last will of this device (account, device and resource claims, stamped with the
     * client name) to the configured last-will topic when its refresh token was rejected.
     * The HTTP method and path of this call are not known from the app code.
     */
    fun lastWill(topic: String, @Body claims: PocketJwtClaims): Completable
}

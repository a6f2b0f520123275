package killswitch

import app.beacon3.UserMessage
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Kill switch lookup of the user message for one app version (the version's id without dots),
 * against baseUrl (KillSwitchApiFactory). The app code names no path and no reply type: the reply
 * holds the message in each language it is written in, keyed by language code ("de", "en"), and
 * is empty when there is no message for the version; the stand-in server serves this path.
 */
interface KillSwitchApi {
    @GET("/v1/killswitch/{userMessageId}")
    suspend fun getKillSwitch(@Path("userMessageId") userMessageId: String): Map<String, UserMessage>
}

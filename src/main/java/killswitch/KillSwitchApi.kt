package killswitch

import okhttp3.ResponseBody

/**
 * Kill switch lookup for one user message. The app code names neither the HTTP path nor the
 * reply type, so the raw body is returned.
 */
interface KillSwitchApi {
    suspend fun getKillSwitch(userMessageId: String): ResponseBody
}

// Reads the account, device and resource ids of this device from its access token (JWT claims).
package app.token

import com.auth0.android.jwt.JWT
import core.model.CoreTokens

/**
 * The claims are "acc", "dev" and "res", as in DefaultJwtParser.parseClaims; a missing claim
 * reads as the empty string.
 */
open class TokenMetadataParser {

    fun parse(tokens: CoreTokens): TokenMetadata {
        val jwt = JWT(tokens.accessToken)
        return TokenMetadata(
            accountId = jwt.getClaim("acc").asString().orEmpty(),
            deviceId = jwt.getClaim("dev").asString().orEmpty(),
            resourceId = jwt.getClaim("res").asString().orEmpty(),
        )
    }
}

/** The ids a device's access token carries. */
data class TokenMetadata(
    @JvmField val accountId: String,
    @JvmField val deviceId: String,
    @JvmField val resourceId: String,
)

// Account, device and resource claims of a device token, sent as the device's last will.
package qb

/**
 * Read from the access token by JwtParser.parseClaims; clientName is stamped on afterwards with
 * the configured client name.
 */
data class PocketJwtClaims(
    @JvmField val account: String,
    @JvmField val device: String,
    @JvmField val resource: String,
) {
    @JvmField
    var clientName: String = ""
}

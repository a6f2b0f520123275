// The util name of the token claims parser, under which DevicesRepositoryImpl and the app graph use it.
package util

/** Reads the account, device and resource ids of this device from its access token. */
class TokenMetadataParser : app.token.TokenMetadataParser()

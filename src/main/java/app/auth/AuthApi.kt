/*
 * Retrofit declarations for the token and logout endpoints of an OpenID Connect realm. Two
 * form-encoded POSTs to the same token path exchange either a refresh token or a username and
 * password for an ApiToken. A third call ends the session.
 */
package app.auth

import de.mimetro.api.auth.model.ApiToken
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import io.reactivex.Completable
import io.reactivex.Single

interface AuthApi {
	/**
	 * Both token calls share one path, so the server picks the flow from the caller-supplied
	 * grantType. Entries in fields are sent as extra form fields.
	 */
	@FormUrlEncoded
	@POST("/auth/realms/Farmnet/protocol/openid-connect/token")
	fun refreshToken(
		@Field("refresh_token") refreshToken: String,
		@FieldMap fields: Map<String, String>,
		@Field("scope") scope: String,
		@Field("grant_type") grantType: String,
		@Field("client_id") clientId: String
	): Single<ApiToken>

	@FormUrlEncoded
	@POST("/auth/realms/Farmnet/protocol/openid-connect/token")
	fun requestToken(
		@Field("username") username: String,
		@Field("password") password: String,
		@FieldMap fields: Map<String, String>,
		@Field("scope") scope: String,
		@Field("grant_type") grantType: String,
		@Field("client_id") clientId: String
	): Single<ApiToken>

	/**
	 * The result carries no body. The Authorization value is sent exactly as given, so the caller
	 * must build the whole header value.
	 */
	@FormUrlEncoded
	@POST("/auth/realms/Farmnet/protocol/openid-connect/logout")
	fun logout(
		@Header("Authorization") authorization: String,
		@Field("refresh_token") refreshToken: String,
		@Field("client_id") clientId: String
	): Completable
}

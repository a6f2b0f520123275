/*
 * Keeps one token pair in TokenDao, encoding both strings with StringTransformer when storing and
 * restoring them when reading; observation chains FirstTokenFlow into TokensMappingFlow, which
 * uses this instance's transformer.
 */
package app.data.dao

import app.db.entity.DbTokens
import app.storage.TokenDao
import core.model.CoreTokens

class RegistrationDaoImpl(

    val roomRegistrationInterface: TokenDao, val stringEncryptor: StringTransformer

) : LocationRepository {

    override fun observeTokens(): TokensMappingFlow {
        return TokensMappingFlow(upstream = FirstTokenFlow(roomRegistrationInterface.observeTokens()), registrationDao = this)
    }

    override fun getLocationSource(): TokensMappingFlow = observeTokens()

    override suspend fun loadLocation(): CoreTokens? = tokens()


    override fun storeLocation(tokens: CoreTokens) {

        // Both strings are transformed before insert, and every row is written with the same third
        // argument, 0.
        val dbTokens = DbTokens(
            stringEncryptor.transform(tokens.accessToken),
            stringEncryptor.transform(tokens.refreshToken),
            0,
        )

        roomRegistrationInterface.insertToken(dbTokens)
    }

    override suspend fun tokens(): CoreTokens? {
        // Only the first row counts; no rows gives null, and an exception from restore reaches the
        // caller.
        val dbToken = roomRegistrationInterface.loadTokens().firstOrNull()
        return if (dbToken != null) {
            CoreTokens(
                stringEncryptor.restore(dbToken.accessToken),
                stringEncryptor.restore(dbToken.refreshToken)
            )
        } else {
            null
        }
    }
}

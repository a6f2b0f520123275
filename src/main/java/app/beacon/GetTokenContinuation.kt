/*
 * Loads the stored location from registrationDao, throwing when none is stored.
 */
package app.beacon

internal suspend fun ActiveTokenProvider.GetTokenContinuation() =
    registrationDao.loadLocation()!!

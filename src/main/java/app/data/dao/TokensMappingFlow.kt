/*
 * Turns each nullable token row into CoreTokens by restoring both strings with the DAO's
 * StringTransformer, emitting null for a missing row or a failed restore.
 */
package app.data.dao

import app.db.entity.DbTokens
import core.model.CoreTokens
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokensMappingFlow(

    private val upstream: Flow<DbTokens?>, val registrationDao: RegistrationDaoImpl

) : Flow<CoreTokens?> {

    override suspend fun collect(collector: FlowCollector<CoreTokens?>) {

        upstream.collect(object : FlowCollector<DbTokens?> {

            override suspend fun emit(value: DbTokens?) {

                val tokens: CoreTokens? = if (value != null) {

                    run {

                        // A restore exception is reported to Crashlytics and mapped to null, so
                        // one bad row does not end collection; downstream sees it as absent
                        // tokens.
                        try {

                            CoreTokens(
                                registrationDao.stringEncryptor.restore(value.accessToken),
                                registrationDao.stringEncryptor.restore(value.refreshToken),
                            )

                        } catch (e: Exception) {

                            FirebaseCrashlytics.getInstance().recordException(e)

                            null
                        }
                    }

                } else {

                    null
                }

                // One value is emitted per upstream item, nulls included.
                collector.emit(tokens)
            }
        })
    }
}

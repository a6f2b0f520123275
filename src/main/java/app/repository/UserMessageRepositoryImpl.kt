package app.repository

import app.api2.ServiceLocator
import app.beacon3.UserMessage
import app.data.dao.FlowSource
import io.reactivex.schedulers.Schedulers
import killswitch.KillSwitchApi
import kotlinx.coroutines.rx2.await
import java.util.Locale

class UserMessageRepositoryImpl(
    val farmnetApi: ServiceLocator,
    val userMessageDao: FlowSource,
) : SyncStatusStore {

    /**
     * Suspends until the lookup for this id, run on the io scheduler, yields its result.
     */
    override suspend fun didShowUserMessage(userMessageId: String): Boolean = userMessageDao
        .observeByKey(userMessageId)
        .subscribeOn(Schedulers.io())
        .await() as Boolean

    override suspend fun isSynced(beaconId: String): Boolean = didShowUserMessage(beaconId)

    /**
     * Loads the message with this id in the device's language, null when there is none; a message
     * to show only once is stored as shown.
     */
    override suspend fun setSynced(userMessageId: String): UserMessage? {
        val messages = (farmnetApi._killSwitchApi as KillSwitchApi).getKillSwitch(userMessageId)
        val message = messages[Locale.getDefault().language] ?: return null
        if (message.showOnlyOnce) userMessageDao.putKey(userMessageId)
        return message
    }

    companion object
}

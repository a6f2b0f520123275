package app.usecase

import app.beacon3.UserMessage
import kotlin.text.replace
import app.repository.SyncStatusStore

class UserMessageUseCaseImpl(
    private val userMessageRepository: SyncStatusStore
) : ConfigRepository {
    override suspend fun loadConfig(): Any? {
        // The fixed string goes through the same replace call that showUserMessage uses on its
        // input, so both sides store and look up ids in one form.
        return userMessageRepository.isSynced("2.2.10-6fb786646".replace(".", ""))
    }

    override suspend fun showUserMessage(password: String): UserMessage? {
        return password.replace(".", "").let { id ->
            userMessageRepository.setSynced(id)
        }
    }

    /** The same load: a message to show only once is marked as shown when it is loaded. */
    override suspend fun loadConfigFor(str: String): UserMessage? = showUserMessage(str)
}

// The suspend block IotRegistrationRepository.get hands to rxSingle: loads the stored tokens.
package app.beacon

import core.model.CoreTokens
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs GetTokenContinuation on [provider] as a `suspend CoroutineScope.() -> CoreTokens`; the
 * scope is not used. [completion] is unused as well, as in a suspend lambda created for a call.
 */
class GetTokenContinuation(
    private val provider: IotRegistrationRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<CoreTokens>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<CoreTokens>): Any? {
        val block: suspend () -> CoreTokens = { provider.GetTokenContinuation() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

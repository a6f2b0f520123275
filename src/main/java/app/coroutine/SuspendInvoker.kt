/*
 * Runs a receiver-and-continuation function as one restricted suspend step: the first resume calls
 * the function, the second returns the value it resumed with, and any later resume throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

class SuspendInvoker(
    private val receiver: Any?,
    completion: kotlin.coroutines.Continuation<Any?>,
    private val block: kotlin.jvm.functions.Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>): kotlin.coroutines.jvm.internal.RestrictedContinuationImpl(completion) {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.throwOnFailure()
                // If block returns without suspending, that value goes straight back to the
                // caller.
                return block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("This coroutine had already completed".toString())
        }
        return result.getOrThrow()
    }
}

/*
 * Runs the same two-state resume logic as SuspendInvoker, but on ContinuationImpl, which carries
 * the given coroutine context; the receiver comes after block in the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.CoroutineContext

class SuspendInvokerWithCompletion(
    completion: kotlin.coroutines.Continuation<Any?>,
    context: CoroutineContext,
    private val block: kotlin.jvm.functions.Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>,
    private val receiver: Any?
): kotlin.coroutines.jvm.internal.ContinuationImpl(completion, context) {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.throwOnFailure()
                // Passing this as the continuation means that when block suspends and later
                // resumes, invokeSuspend runs again at label 1.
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

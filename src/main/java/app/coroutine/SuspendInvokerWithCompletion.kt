package app.coroutine

import be.f_2

class SuspendInvokerWithCompletion(
    completion: be.d_2<Any?>,
    context: f_2,
    private val block: ke.p_2,
    private val receiver: Any?
): de.c_2(completion, context) {

    private var label = 0

    /**
     * Label 0 starts the block. Label 1 is the single resume after suspension and returns its
     * result. Any later resume throws.
     */
    override fun o(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                x2.c_2.U(result)
                return block.z(receiver, this)
            }
            1 -> {
                label = 2
                x2.c_2.U(result)
            }
            else -> throw IllegalStateException("This coroutine had already completed".toString())
        }
        return result
    }
}

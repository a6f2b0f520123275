package app.coroutine

class SuspendInvoker(
    private val receiver: Any?,
    completion: be.d_2<Any?>,
    private val block: ke.p_2): de.g_2(completion) {

    private var label = 0

    /**
     * Label 0 runs the block once. Label 1 resumes after it suspended and returns the result. A
     * third resume throws.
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

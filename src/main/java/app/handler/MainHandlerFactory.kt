/*
 * Builds Handlers whose messages are asynchronous, so a Looper's synchronization barriers do not
 * hold them back. The init block tries once to wrap a main-looper handler and swallows any
 * failure.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread dispatcher once; any failure leaves it null.
        val mainDispatcher: AsyncHandlerDispatcher? =
            runCatching { AsyncHandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    /**
     * From API 28 the static Handler.createAsync is called reflectively; older levels try the
     * constructor whose Boolean argument marks the handler asynchronous.
     */
    fun createHandler(looper: Looper) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    } else {
        try {
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType)
                .newInstance(looper, null, true)
        } catch (ex: NoSuchMethodException) {
            // Only NoSuchMethodException falls back to a plain synchronous Handler; other
            // reflection errors propagate.
            Handler(looper)
        }
    }
}

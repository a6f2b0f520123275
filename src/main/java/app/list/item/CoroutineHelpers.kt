/*
 * Gathers coroutine and serialization helpers alongside small enum-to-UI mappings and a stack
 * trace trimmer. getJsonNameIndex resolves a JSON key to an element index. When the direct lookup
 * misses and alternative names are enabled, it builds a name map with buildJsonNameMap and stores
 * it in the format's schema cache under TYPE_KEY, so later lookups for that descriptor reuse it.
 * trimRecursiveFrames collapses repeated call sequences in a stack trace, keeping at most ten
 * copies of each run. The companion symbols and Empty states are shared constants that are
 * compared by identity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.list.item

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.trace.StackTraceTrimmer
import com.google.android.gms.internal.measurement.a9_2
import com.google.android.gms.internal.measurement.x7_2
import com.google.firebase.auth.FirebaseAuthRegistrar
import components.ComponentContainer
import components.ComponentFactory
import core.model.FollowModeValue
import domain.BeaconUseCase
import flags.ConfigProvider
import flags.ConfigValues
import flowinternal.CombineBlock
import json.AlternativeNames
import json.JsonFormat
import jsoncache.SchemaCache
import jsonerror.JsonNameException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Empty
import kotlinx.coroutines.IncompleteStateBox
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.flowScope
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.descriptors.SerialDescriptor
import menuitems.ItemAlpha
import menuitems.ItemBeta
import menuitems.ItemDelta
import menuitems.ItemEpsilon
import menuitems.ItemEta
import menuitems.ItemGamma
import menuitems.ItemIota
import menuitems.ItemTheta
import menuitems.ItemZeta
import menuitems.MenuItem2
import app.beacon3.NotificationDto
import app.beacon3.TrackingMode
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.reflect.KClass

/**
 * The class has no fields; each interface method is a standalone call, so the two shared instances
 * behave alike.
 */
class CoroutineHelpers : ConfigProvider, BeaconUseCase, ComponentFactory, StackTraceTrimmer {

    companion object {
        @JvmField
        val INSTANCE = CoroutineHelpers()

        @JvmField
        val INSTANCE_ALT = CoroutineHelpers()

        /**
         * These completion symbols are distinct objects that are compared by identity, and their
         * text only labels them when printed.
         */
        @JvmField
        val COMPLETING_ALREADY = Symbol("COMPLETING_ALREADY")

        @JvmField
        val COMPLETING_WAITING_CHILDREN = Symbol("COMPLETING_WAITING_CHILDREN")

        @JvmField
        val COMPLETING_RETRY = Symbol("COMPLETING_RETRY")

        @JvmField
        val TOO_LATE_TO_CANCEL = Symbol("TOO_LATE_TO_CANCEL")

        @JvmField
        val SEALED = Symbol("SEALED")

        /**
         * Two shared Empty states differ only in the flag passed to Empty, which lets callers
         * reuse them instead of allocating new ones.
         */
        @JvmField
        val NULL_FALSE_SENTINEL = Empty(false)

        @JvmField
        val NULL_TRUE_SENTINEL = Empty(true)

        /**
         * Key under which the alternative-name map is stored in each descriptor's entry of the
         * schema cache.
         */
        @JvmField
        val TYPE_KEY = SchemaCache.Key<Map<String, Int>>()

        @JvmStatic
        suspend fun awaitClose2(
            send: ProducerScope<*>,
            block: () -> Unit
        ) {
            // The current Job must be the producer scope itself, which holds only when this is
            // called directly inside the producer block and not from a nested coroutine.
            val isPContext = coroutineContext[Job] === send
            if (isPContext == false) throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            return try {
                // Suspends until the channel closes. A channel accepts a single invokeOnClose
                // handler, so a second registration on the same scope throws.
                suspendCancellableCoroutine<Unit> { cont -> send.invokeOnClose { cont.resume(Unit) } }
            } finally {
                // Runs whether the wait ended by closing or by cancellation, so cleanup in block
                // always happens.
                block()
            }
        }

        // Maps every alternative name of the elements to the element's index.
        @JvmStatic
        fun SerialDescriptor.buildJsonNameMap(): Map<String, Int> {
            // The map is created only when a first alternative name appears. A descriptor with
            // none returns emptyMap() and allocates nothing.
            var map: MutableMap<String, Int>? = null
            val N: Int = e()
            for (i in 0 until N) {
                // An element counts only when the list from g(i) holds exactly one
                // AlternativeNames entry; zero or several give null, and the element is skipped.
                g(i).filterIsInstance<AlternativeNames>().singleOrNull()?.let {
                    it.names()?.forEach { name ->
                        val concurrentMap = map ?: ConcurrentHashMap<String, Int>(e())
                            .also { created -> map = created }
                        // A name claimed twice throws, whether by two elements or twice by the
                        // same element, because the first insert is already present.
                        if (concurrentMap.containsKey(name)) {
                            throw JsonNameException(
                                "The suggested name '$name' for property ${f(i)} is already one of the names for property " +
                                        "${f(concurrentMap.getValue(name))} in $this",
                                1
                            )
                        }
                        concurrentMap[name] = i
                    }
                }
            }
            return map ?: emptyMap()
        }

        @JvmStatic
        suspend fun <R, T> combineTransform(
            arrayFactory: () -> Array<T?>?,
            transform: suspend FlowCollector<R>.(Array<T>) -> Unit,
            collector: FlowCollector<R>,
            flows: Array<out Flow<T>>
        ) {
            @Suppress("UNCHECKED_CAST")
            val block = CombineBlock(null, arrayFactory, transform, collector, flows) as suspend CoroutineScope.() -> Unit
            // flowScope keeps the combining coroutines inside this call, and it returns only after
            // they have all finished.
            flowScope(block)
        }

        @JvmStatic
        fun <VM : ViewModel> Fragment.viewModel(
            viewModelClass: KClass<VM>,
            storeProducer: () -> ViewModelStore,
            factoryProducer: () -> ViewModelProvider.Factory
        ): ViewModelLazy<VM> {
            // Nothing is created here; ViewModelLazy calls both producers and gets the ViewModel
            // the first time value is read.
            return ViewModelLazy(viewModelClass, storeProducer, factoryProducer)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun SerialDescriptor.getJsonNameIndex(json: JsonFormat, name: String): Int {
            val index = d(name)
            // -3 means the descriptor has no element with this name
            if (index != -3) {
                return index
            }
            // With alternative names switched off, the -3 result is returned as it is.
            if (!json.configuration.useAlternativeNames) {
                return index
            }
            val strategy = json.schemaCache
            val typeKey = TYPE_KEY
            // On a cache miss the map is built and stored in a ConcurrentHashMap per descriptor,
            // created on first use. Two threads missing together may each build it, and the later
            // put wins.
            var names = strategy.getCached(this)
            if (names == null) {
                names = buildJsonNameMap()
                val cache = strategy.cache
                var perDescriptor = cache[this]
                if (perDescriptor == null) {
                    perDescriptor = ConcurrentHashMap<Any, Any>(1)
                    cache[this] = perDescriptor
                }
                (perDescriptor as MutableMap<Any, Any>)[typeKey] = names
            }
            // A name absent from the alternative map also yields -3, the same result as a plain
            // miss.
            return (names as Map<String, Int>)[name] ?: -3
        }

        @JvmStatic
        fun NotificationDto.toMenuItem(): MenuItem2 {
            // Matching is by ordinal, so reordering NotificationDto's constants silently changes
            // which menu item each one maps to.
            return when (ordinal) {
                0 -> ItemAlpha(2131887237, 2131887236, 2131099719, null)
                1 -> ItemBeta(2131887235, 2131887234, 2131099719, null)
                2 -> ItemGamma(2131887223, 2131887222, 2131099719, null)
                3 -> ItemDelta(2131887225, 2131887224, 2131099719, null)
                4 -> ItemEpsilon(2131887239, 2131887238, 2131099719, null)
                5 -> ItemZeta(0)
                6 -> ItemEta(0)
                7 -> ItemTheta(0)
                8 -> ItemIota(0)
                else -> throw x7_2()
            }
        }

        @JvmStatic
        fun FollowModeValue.toTrackingMode(): TrackingMode {
            // Also matches by ordinal, so FollowModeValue's constant order must stay NONE, FOLLOW,
            // FOLLOW_WITH_HEADING for this mapping to hold.
            return when (ordinal) {
                0 -> TrackingMode.NONE
                1 -> TrackingMode.FOLLOW
                2 -> TrackingMode.FOLLOW_WITH_HEADING
                else -> throw x7_2()
            }
        }

        @JvmStatic
        fun unboxState(state: Any?): Any? = (state as? IncompleteStateBox)?.state ?: state
    }

    override fun getConfig(): Any? {
        // reading the list loads ConfigValues before the value is fetched
        val registered = ConfigValues.all
        return a9_2.u.a().a()
    }

    /**
     * For example, with [A,B] repeated 12 times, the first pair is copied, each later pair matches
     * the pair before it, and copying stops after ten pairs. The result has 20 frames from 24.
     */
    override fun trimRecursiveFrames(trace: Array<StackTraceElement>): Array<StackTraceElement> {
        val visitedFrames = HashMap<StackTraceElement, Int>() // frame -> index of its latest occurrence in trace
        val collapsedTrace = arrayOfNulls<StackTraceElement>(trace.size)
        var repeatCount = 1
        var collapsedPos = 0
        var currentPos = 0
        while (currentPos < trace.size) {
            val current = trace[currentPos]
            // The index holds the latest earlier position of this frame, and the gap from there to
            // now is the candidate length of a repeated sequence.
            val followedByPos = visitedFrames[current]
            var lastPos = currentPos
            var isRecursive = false
            if (followedByPos != null) {
                val followedByIndex = currentPos - followedByPos
                // A repeat can be confirmed only if a whole copy of the candidate sequence fits
                // before the end of the trace.
                if (currentPos + followedByIndex <= trace.size) {
                    isRecursive = true
                    for (i in 0 until followedByIndex) {
                        if (trace[followedByPos + i] != trace[currentPos + i]) {
                            isRecursive = false
                            break
                        }
                    }
                }
                if (isRecursive) {
                    val recursiveCount = currentPos - followedByPos
                    // copies of a repeated sequence stop after the tenth
                    if (repeatCount < 10) {
                        System.arraycopy(
                            /* src = */ trace,
                            /* srcPos = */ currentPos,
                            /* dest = */ collapsedTrace,
                            /* destPos = */ collapsedPos,
                            /* length = */ recursiveCount
                        )
                        collapsedPos += recursiveCount
                        repeatCount++
                    }
                    // skip to the last frame of recursive sequence
                    lastPos = currentPos + recursiveCount - 1
                }
            }
            if (!isRecursive) {
                collapsedTrace[collapsedPos] = trace[currentPos]
                ++collapsedPos
                // A non-repeating frame resets the count, so a later recursion gets its own limit
                // of ten copies.
                repeatCount = 1
            }
            visitedFrames[current] = currentPos
            currentPos = lastPos + 1
        }
        @Suppress("UNCHECKED_CAST")
        val result = arrayOfNulls<StackTraceElement>(collapsedPos) as Array<StackTraceElement>
        System.arraycopy(
            /* src = */ collapsedTrace,
            /* srcPos = */ 0,
            /* dest = */ result,
            /* destPos = */ 0,
            /* length = */ collapsedPos
        )
        // When no frame was dropped, the input array itself is returned, not the copy.
        return if (collapsedPos < trace.size) result else trace
    }

    /**
     * Component creation is handed to FirebaseAuthRegistrar's getComponents factory with the given
     * container.
     */
    override fun createComponent(container: ComponentContainer): Any? =
        FirebaseAuthRegistrar.`_lambda$getComponents$0`(container)

    override fun newSortedSet(): MutableSortedSet<Any?> {
        // TreeSet uses natural ordering, so the elements must be mutually Comparable. Adding null
        // or a non-comparable object throws.
        return TreeSet()
    }
}

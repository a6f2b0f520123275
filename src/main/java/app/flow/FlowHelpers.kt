/*
 * Collects stateless helpers that serve different callers. It holds shared sentinel symbols and
 * empty arrays, bridges between rx Observables and Kotlin Flows, and a cold Flow over a Room
 * query. It also has binary searches over a prefix of a sorted array, collection-to-array copies
 * that tolerate a collection changing size mid-copy, and a main-thread check. The instance methods
 * are each a one-call implementation of an interface: a config read, a key pair generator lookup,
 * a beacon state built from three flags, and a component factory. Nothing here keeps mutable
 * state, so any instance can be shared across threads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import android.os.Looper
import bounds.BoundsCallback
import com.google.android.gms.internal.firebase_auth_api.z7_2
import com.google.android.gms.internal.measurement.a9_2
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import components.ComponentContainer
import components.ComponentFactory
import database.FlowRoomQuery
import database.RoomDatabase
import flags.ConfigProvider
import flags.ConfigValues
import http.HttpCall
import http.HttpResponse
import http.ResponseListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.internal.Symbol
import app.beacon3.BeaconState
import rx.Observable
import rxbridge.FlowEmitterSource
import rxflow.ObservableProducerBlock
import rxfunctions.TripleFunction
import rxops.CreatedObservable
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.Callable
import kotlin.coroutines.EmptyCoroutineContext

/**
 * One object can be handed to any of these unrelated interfaces, because each needs only the
 * single method implemented below.
 */
open class FlowHelpers() : ConfigProvider, z7_2<KeyPairGenerator>,
    TripleFunction<Boolean, Boolean, Boolean, BeaconState>, ResponseListener, ComponentFactory {

    constructor(unused: Int) : this()

    companion object {
        // INSTANCE and DEFAULT_INSTANCE are two separate objects, so an identity comparison
        // between them is false.
        @JvmField
        val INSTANCE = FlowHelpers()

        @JvmField
        val EMPTY_BYTES = ByteArray(0)

        // Symbols are matched by identity, not by their text, which only labels them when printed.
        @JvmField
        val RESUME_TOKEN = Symbol("RESUME_TOKEN")

        @JvmField
        val NONE = Symbol("NONE")

        @JvmField
        val PENDING = Symbol("PENDING")

        // toObjectArray returns this shared array for every empty result, so callers must not rely
        // on getting a fresh array.
        @JvmField
        val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls<Any?>(0)

        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

        @JvmField
        val DEFAULT_INSTANCE = FlowHelpers()

        // StateFlowImpl keeps its value non-null internally, so a null initial value is stored as
        // the NULL marker and still reads back as null.
        @JvmStatic
        fun <T> createStateFlow(initialValue: T): StateFlowImpl<T> = StateFlowImpl(initialValue ?: NULL)

        @JvmStatic
        suspend fun <T> handleFlowError(
            collector: FlowCollector<T>,
            action: suspend FlowCollector<T>.(Throwable?) -> Unit,
            cause: Throwable?
        ) {
            try {
                action(collector, cause)
            } catch (e: Throwable) {
                // The original cause is attached as a suppressed exception so it is not lost when
                // the handler itself throws. The identity check matters because
                // Throwable.addSuppressed rejects adding an exception to itself.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        @JvmStatic
        fun <T> channelFlow(observable: Observable<T>): Flow<T> {
            @Suppress("UNCHECKED_CAST")
            val block = ObservableProducerBlock(observable, null) as suspend ProducerScope<T>.() -> Unit
            // callbackFlow is cold: the producer block runs once for each collector, so every
            // collection subscribes to the observable again.
            return callbackFlow(block)
        }

        @JvmStatic
        fun <T> Flow<T>.toPublisher(): CreatedObservable<T> {
            val context = EmptyCoroutineContext
            val source = FlowEmitterSource(context, this)
            return CreatedObservable(source)
        }

        // Searches the first size entries; a miss returns the inverted insertion point.
        @JvmStatic
        fun binarySearchInts(size: Int, x: Int, a: IntArray): Int {
            var left = 0
            var right = size - 1
            while (left <= right) {
                // ushr(1) keeps the midpoint non-negative even if left + right overflows Int.
                val index = (left + right).ushr(1)
                val value = a.get(index)
                if (value < x) {
                    left = index + 1
                } else if (value <= x) {
                    return index
                } else {
                    right = index - 1
                }
            }
            // For a miss, left.inv() equals -(insertionPoint) - 1, for example a = [1,3,5,7,9],
            // size 5, x = 6: mid 2 gives left = 3, mid 3 gives right = 2, and the result is -4.
            // Calling inv() on it again recovers the insertion point 3. A size of 0 returns -1.
            return left.inv()
        }

        // Searches the first size entries; a miss returns the inverted insertion point.
        @JvmStatic
        fun binarySearchLongs(a: LongArray, size: Int, x: Long): Int {
            var left = 0
            var right = size - 1
            while (left <= right) {
                // Same halving as binarySearchInts; only the first size entries are searched, and
                // they must be sorted ascending.
                val index = (left + right).ushr(1)
                val value = a.get(index)
                if (value < x) {
                    left = index + 1
                } else if (value <= x) {
                    return index
                } else {
                    right = index - 1
                }
            }
            return left.inv()
        }

        @JvmStatic
        fun <T> createFlowForTables(
            db: RoomDatabase,
            tableNames: Array<String>?,
            loadData: Callable<T>?,
        ): Flow<T> {
            @Suppress("UNCHECKED_CAST")
            val block = FlowRoomQuery(false, db, tableNames, loadData, null) as suspend FlowCollector<T>.() -> Unit
            // flow(block) is cold, so the query block runs anew for each collector.
            return flow(block)
        }

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            // size is only the starting capacity; the iterator can yield fewer or more elements
            // than it reported.
            val size: Int = collection.size
            var result = EMPTY_OBJECTS
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    result = arrayOfNulls<Any?>(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // the collection grew while copying: enlarge by about half
                            var grow: Int = (next * 3 + 1).ushr(1)
                            if (grow <= next) {
                                grow = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = result.copyOf(grow)
                        } else if (!iterator.hasNext()) {
                            // When fewer elements arrived than size promised, the array is trimmed
                            // to the count actually copied.
                            return result.copyOf(next)
                        }
                        i = next
                    }
                }
            }
            // Reached when size is 0 or the iterator is empty from the start; both return the
            // shared EMPTY_OBJECTS.
            return result
        }

        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            // Follows the Collection.toArray(array) contract. It fills the caller's array when it
            // is big enough and otherwise makes a new array of the same component type.
            val size: Int = collection.size
            var i = 0
            if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var result = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // the collection grew while copying: enlarge by about half
                            var grow = (next * 3 + 1).ushr(1)
                            if (grow <= next) {
                                grow = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = result.copyOf(grow)
                        } else if (!iterator.hasNext()) {
                            if (result === array) {
                                // Marks the end of the copied elements inside the caller's larger
                                // array, as the toArray contract requires. Entries past that slot
                                // are left untouched.
                                array[next] = null
                                return array
                            }
                            // A freshly made array is trimmed to the exact count instead of being
                            // null-terminated.
                            return result.copyOf(next)
                        }
                        i = next
                    }
                }
                // Reported size was nonzero but the iterator yielded nothing, so the array is
                // treated as an empty result.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // Threads without a Looper get null from myLooper() and therefore count as not main.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }

    override fun getConfig(): Any? {
        // reading the list loads ConfigValues before the value is fetched
        val registered = ConfigValues.all
        return a9_2.u.a().k()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun b(algorithm: String, provider: Provider?): KeyPairGenerator {
        // With no provider, the default provider order is searched. Either branch throws
        // NoSuchAlgorithmException when the algorithm is not supported.
        return if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
    }

    override fun onResponse(call: HttpCall?, response: HttpResponse) {}

    override fun combinePermissionStates(
        locationPermission: Boolean,
        btScanPermission: Boolean,
        servicesEnabled: Boolean
    ): BeaconState {
        // Branch order sets priority: a missing location permission wins over a missing scan
        // permission. servicesEnabled matters only once both permissions are granted, so (true,
        // true, false) gives DISABLED.
        return when {
            !locationPermission -> BeaconState.LOCATION_PERMISSION_REQUIRED
            !btScanPermission -> BeaconState.BTSCAN_PERMISSION_REQUIRED
            locationPermission && servicesEnabled -> BeaconState.ENABLED
            else -> BeaconState.DISABLED
        }
    }

    /**
     * Component creation is handed to FirebaseMessagingRegistrar's getComponents factory with the
     * given container.
     */
    override fun createComponent(container: ComponentContainer): Any? =
        FirebaseMessagingRegistrar.`_lambda$getComponents$0$FirebaseMessagingRegistrar`(container)

    open fun updateBounds(x2: Float, y2: Float, onResult: BoundsCallback) {
        throw NullPointerException()
    }
}

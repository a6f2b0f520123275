/*
 * Turns a flow into a flow of list sizes. Each Result.Success that holds a list becomes that
 * list's size, and every other value is dropped.
 */
package app.main.viewmodel

import app.beacon3.Result
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListSizeFlow(private val source: Flow<*>): Flow<Int> {

    class SizeCollector<T>(private val delegate: FlowCollector<Int>): FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A Success whose value is null gives a null size, so nothing is emitted for it.
            val size =	(value as? Result.Success<*>)
                ?.let { (it.value as List<*>?)?.size }

			size?.apply {
				delegate.emit(this)
			}
        }

    }

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(SizeCollector(collector))
    }
}

// The coupling wizard's save, launched once every step has a result.
package app.beacon.flow

import android.net.Uri
import app.beacon3.Beacon2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Saves [beacon] with the image in [imageUri] (read when the save starts) through the view
 * model's save; the outcome lands in the view model's draft state.
 */
class UpsertBeaconCoroutine(
    private val viewModel: CoupleBeaconViewModel,
    private val beacon: Beacon2,
    private val imageUri: Ref.ObjectRef<Uri?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.save(beacon, imageUri.element)
    }
}

// The suspend block BeaconFieldSourceImpl hands to rxCompletable: uploads a beacon's image.
package app.repository

import core.model.Beacon
import core.model.Beacon2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The image store of the beacons, under the name ImageUploadAction takes it by. */
typealias ImageRepositoryImpl = BeaconFieldSourceImpl

/**
 * Runs [ImageUploadAction] for the beacon with the file at [filePath] (the id the use case passes
 * is the local image path); the scope is not used.
 */
class FieldsForBeaconFetch(
    private val beacon: Beacon,
    private val imageRepository: BeaconFieldSourceImpl,
    private val filePath: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { ImageUploadAction(beacon as Beacon2, imageRepository, filePath)() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

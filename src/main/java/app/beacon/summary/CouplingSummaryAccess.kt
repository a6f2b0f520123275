// What the coupling summary reads: the beacon of the wizard's payload and the cells' text setter.
package app.beacon.summary

import app.beacon.flow.CoupleBeaconViewModel
import app.beacon.flow.CoupleResult
import app.beacon3.Beacon2
import de.mimetro.active.gui.main.beacons.beacon_details.SummaryInfoCell
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** The beacon of the current couple payload; nothing is emitted while there is no payload. */
internal val CoupleBeaconViewModel.beacon: Flow<Beacon2>
    get() = resultPayload.mapNotNull { result ->
        when (result) {
            is CoupleResult.CouplePerson -> result.beacon
            is CoupleResult.CoupleMachine -> result.beacon
            is CoupleResult.CoupleStorageFertilizer -> result.beacon
            is CoupleResult.CoupleStorageCrop -> result.beacon
            else -> null
        }
    }

/** Shows [text] as the cell's content. */
internal fun SummaryInfoCell.setContent(text: String) {
    content = text
}

// The coupled-beacon list's combine step: narrows the beacons of each status to the search query.
package app.beacon2

import app.beacon3.Beacon2
import app.beacon3.Result

/**
 * BeaconViewModel combines the use case's status with its query through this (the name is the one
 * the view model gives it). A successful list keeps the beacons whose name contains the query,
 * ignoring case and surrounding blanks; a blank query keeps all. A failure passes on unchanged.
 */
class ConfirmDialogFragment(private val viewModel: BeaconViewModel) : suspend (Any?, String) -> Any? {
    override suspend fun invoke(status: Any?, query: String): Any? {
        if (status !is Result.Success<*>) return status
        val needle = query.trim()
        @Suppress("UNCHECKED_CAST")
        val beacons = status.value as List<Beacon2>
        if (needle.isEmpty()) return status
        return Result.Success(beacons.filter { it.name.contains(needle, ignoreCase = true) })
    }
}

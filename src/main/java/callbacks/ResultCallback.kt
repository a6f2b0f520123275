// Activity-result callback of a permission request, switched by kind over the screen that asked.
package callbacks

import androidx.activity.result.ActivityResultCallback

class ResultCallback(private val kind: Int, private val target: Any) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        when (kind) {
            // SelectBeaconFragment's Bluetooth scan permission: the beacon list follows the answer.
            4 -> (target as beacon.SelectBeaconFragment).viewModel.stateSource.update(granted)
        }
    }
}

/*
 * Owner callback that ignores the view model it receives.
 */
package app.beacon.couple

import androidx.lifecycle.ViewModel

internal object NoOpOwnerConsumer : (ViewModel) -> Unit {
    override fun invoke(it: ViewModel) {
    }
}

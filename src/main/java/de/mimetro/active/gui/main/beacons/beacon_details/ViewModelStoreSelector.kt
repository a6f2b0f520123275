/*
 * The selector callback's invoke is empty, so it leaves the view model untouched.
 */
package de.mimetro.active.gui.main.beacons.beacon_details

import androidx.lifecycle.ViewModel

object ViewModelStoreSelector: (ViewModel) -> Unit {
    override fun invoke(viewModel: ViewModel) {
    }
}

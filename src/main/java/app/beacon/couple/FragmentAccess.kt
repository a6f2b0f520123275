// The base fragment's injected view model factory under the call form the coupling screens use.
package app.beacon.couple

import androidx.lifecycle.ViewModelProvider
import app.gui.base.AbstractFragment

/** The app's view model factory injected into the fragment. */
internal fun AbstractFragment.getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

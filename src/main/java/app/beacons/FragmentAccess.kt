// The base fragment's injected factory and tablet flag under the call forms the beacon list uses.
package app.beacons

import androidx.lifecycle.ViewModelProvider
import app.gui.base.AbstractFragment

/** The app's view model factory injected into the fragment. */
internal fun AbstractFragment.getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

/** True on tablet layouts (R.bool.isTablet); the fragment must be attached on first call. */
internal fun AbstractFragment.isTablet(): Boolean = isTablet

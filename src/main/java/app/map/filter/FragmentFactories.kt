// The view model factory of a screen, called the way the map filter screen reads it.
package app.map.filter

import androidx.lifecycle.ViewModelProvider
import app.gui.base.AbstractFragment

/** The factory the app component injected into the screen. */
fun AbstractFragment.viewModelFactory(): ViewModelProvider.Factory = viewModelFactory

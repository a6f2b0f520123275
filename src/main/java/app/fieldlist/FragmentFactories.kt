// The view model factory of a screen, under the getter name the field search screen reads it by.
package app.fieldlist

import androidx.lifecycle.ViewModelProvider
import app.gui.base.AbstractFragment

/** The factory the app component injected into the screen. */
fun AbstractFragment.getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

// View model of the tour screens: remembers through tourPreferences that the tour was seen.
package tour

import androidx.lifecycle.ViewModel
import app.usecase.VersionUseCase

/**
 * Leaving a tour marks it seen for the installed version through [tourPreferences], so it is not
 * shown again until the version changes. The update tour's view model is this class under its
 * screen's name.
 */
open class TourStateViewModel(
    @JvmField val tourPreferences: VersionUseCase
) : ViewModel()

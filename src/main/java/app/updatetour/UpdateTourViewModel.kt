package app.updatetour

import androidx.lifecycle.ViewModel
import app.usecase.VersionUseCase

/**
 * Update tour screen. Leaving the tour marks it seen for the installed version through
 * [tourPreferences], so it is not shown again until the version changes.
 */
class UpdateTourViewModel(
    @JvmField val tourPreferences: VersionUseCase
) : ViewModel()

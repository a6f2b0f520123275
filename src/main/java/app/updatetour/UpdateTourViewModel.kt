package app.updatetour

import app.usecase.VersionUseCase
import tour.TourStateViewModel

/**
 * Update tour screen. Leaving the tour marks it seen for the installed version through
 * [tourPreferences], so it is not shown again until the version changes.
 */
class UpdateTourViewModel(
    tourPreferences: VersionUseCase
) : TourStateViewModel(tourPreferences)

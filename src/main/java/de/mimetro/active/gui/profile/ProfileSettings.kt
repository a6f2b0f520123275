// The profile screen's entries and the suspend reads of ProfileViewModel that ProfileActivity makes.
package de.mimetro.active.gui.profile

import app.beacon3.DeviceKind
import app.profile.flow.ProfileViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * One entry of the profile screen, built from the signed-in user's device: the user's [name], the
 * first name in [farmTitle] (shown under the name) and the server resource the device stands for
 * in [streetTitle].
 */
class ProfileSettings(
    val name: String?,
    val farmTitle: String?,
    val streetTitle: String?,
) {
    constructor(kind: DeviceKind) : this(kind.name, kind.subtitle, kind.resourceId)
}

/** A profile exists once a user is signed in on this device. */
suspend fun ProfileViewModel.doesProfileExist(): Boolean = userUseCase.isLoggedIn()

/**
 * Waits for the first stored user and returns it as a one-entry list. Only call it when
 * [doesProfileExist] is true: the settings flow emits nothing without a user.
 */
suspend fun ProfileViewModel.loadProfileSettings(): List<ProfileSettings> =
    listOf(ProfileSettings(userUseCase.settings.filterNotNull().first()))

/** [doesProfileExist] on the activity's lazily created view model, creating it on first use. */
suspend fun Lazy<ProfileViewModel>.doesProfileExist(): Boolean = value.doesProfileExist()

/** [loadProfileSettings] on the activity's lazily created view model, creating it on first use. */
suspend fun Lazy<ProfileViewModel>.loadProfileSettings(): List<ProfileSettings> = value.loadProfileSettings()

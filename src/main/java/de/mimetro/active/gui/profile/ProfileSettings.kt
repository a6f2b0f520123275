// The profile screen's entries and the suspend reads of ProfileViewModel that ProfileActivity makes.
package de.mimetro.active.gui.profile

import android.content.Context
import app.beacon3.DeviceKind
import app.labels.CategoryResourceMapKt
import app.labels.UserProfile
import app.profile.flow.ProfileViewModel
import app.user.UserInfo
import de.mimetro.active.ActiveApp
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * One entry of the profile screen, built from the signed-in user's device as the profile renders
 * it: the user's [name] (the first name before the last name) and the profile type's title in
 * [farmTitle]; the stored user holds nothing for [streetTitle].
 */
class ProfileSettings(
    val name: String?,
    val farmTitle: String?,
    val streetTitle: String?,
) {
    constructor(kind: DeviceKind, context: Context) : this(
        UserInfo(kind).displayName.value as String,
        context.getString(CategoryResourceMapKt.toStringRes(UserProfile(kind.profileType).category)),
        null,
    )
}

/** A profile exists once registration has stored the device's user. */
suspend fun ProfileViewModel.doesProfileExist(): Boolean = userUseCase.observeLoggedIn().first()

/**
 * Waits for the first stored user and returns it as a one-entry list. Only call it when
 * [doesProfileExist] is true: the settings flow emits nothing without a user.
 */
suspend fun ProfileViewModel.loadProfileSettings(): List<ProfileSettings> =
    listOf(ProfileSettings(userUseCase.settings.filterNotNull().first(), ActiveApp.instance))

/** [doesProfileExist] on the activity's lazily created view model, creating it on first use. */
suspend fun Lazy<ProfileViewModel>.doesProfileExist(): Boolean = value.doesProfileExist()

/** [loadProfileSettings] on the activity's lazily created view model, creating it on first use. */
suspend fun Lazy<ProfileViewModel>.loadProfileSettings(): List<ProfileSettings> = value.loadProfileSettings()

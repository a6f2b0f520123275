/*
 * Holds the welcome tour's use cases, tracks the current user type, and switches the stored
 * profile type.
 */
package app.welcome

import androidx.lifecycle.ViewModel
import app.beacon3.DeviceKind.ProfileType
import app.beacon3.Result
import app.labels.UserProfile.Type as UserType
import app.usecase.SettingsRepository
import app.usecase.TrackingGateway
import app.usecase.VersionUseCase

class WelcomeTourViewModel(
    val userUseCase: SettingsRepository,
    val versionUseCase: VersionUseCase,
    val analyticsUseCase: TrackingGateway
) : ViewModel() {

    /**
     * needsReload reads currentUserType under this lock.
     */
    private val lock = Any()

    /** [analyticsUseCase] under the name SecondaryActionClickListener reads it. */
    @JvmField
    val tracker: TrackingGateway = analyticsUseCase

    /**
     * Whether the update tour is due after this tour, read once when the view model is built;
     * SecondaryActionClickListener opens it instead of the main screen.
     */
    @JvmField
    val updateTourState: Boolean = versionUseCase.didVersionChange
    /**
     * Set from the profile flow in ObserveViewModelContinuation; stays null until a profile
     * arrives.
     */
    var currentUserType: UserType? = null


    /**
     * Equal ids never reload; otherwise a PERSON always does, a null type never does, and other
     * types do unless the loaded id is 0 (e.g. MACHINE with loaded 0 and user 5 gives false).
     */
    fun needsReload(loadedVendorId: Int, userVendorId: Int): Boolean {
        if (loadedVendorId == userVendorId) return false
        val userType = synchronized(lock) {
            currentUserType
        }
        return when (userType) {
            UserType.PERSON -> true
            null -> false
            else -> loadedVendorId != 0
        }
    }

    /**
     * Saves the mapped profile type, then logs out; any Exception becomes Result.Failure.
     */
    suspend fun updateUserProfile(
        profileType: UserType
    ) = try {
        val pt = when (profileType) {
            UserType.PERSON -> ProfileType.PERSON
            UserType.MACHINE -> ProfileType.MACHINE
            UserType.HARVESTER -> ProfileType.HARVESTER
            UserType.SCALE -> ProfileType.SCALE
        }
        userUseCase.updateProfile(pt)
        userUseCase.logout()
        Result.Success(Any())
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

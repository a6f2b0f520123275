package app.usecase

import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.flow.distinctUntilChanged
import core.model.CoreTokens
import app.repository.BeaconRepository
import app.repository.FieldsStateStore
import app.repository.ProfileStore
import app.repository.RegistrationRepository
import app.repository.SyncRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import prefs.PreferencesStore

class RegistrationUseCaseImpl(
    private val registrationRepository: RegistrationRepository,
    private val userRepository: FieldsStateStore,
    private val locationRepository: ProfileStore,
    private val beaconRepository: BeaconRepository,
    private val devicesRepository: SyncRepository,
    private val activeSharedPreferences: PreferencesStore
) : SyncUseCase {
    /**
     * Emits true while the registrations source holds non-null tokens and false while it holds
     * null.
     */
    override fun isLoggedIn(): Flow<Boolean> =
        registrationRepository.observeRegistrations().loggedIn().distinctUntilChanged()

    /**
     * The beacon, profile and sync stores are all cleared before the token fetch, so these clear
     * calls never remove anything that the fetch stores.
     */
    override suspend fun syncNow() {
        beaconRepository.close()
        locationRepository.clear()
        devicesRepository.clearSync()
        registrationRepository.fetchAuthToken()
    }

    override suspend fun register(pin: String) {
        registrationRepository.loginWithPassword(pin)
        // Waits until the profile source has completed.
        userRepository.getProfileSource().await()
    }

    /** The logged-in flag is what the start-up collector watches to log out. */
    override fun observeSyncing(): Flow<Boolean> = isLoggedIn()

    /** Registering from the register screen is a login with the entered code. */
    override suspend fun syncFrom(str: String) = register(str)

    /**
     * A null token maps to false, and any token maps to true.
     */
    private fun Flow<CoreTokens?>.loggedIn() = map { it != null }
}

/*
 * Dagger factory that builds a RegistrationUseCaseImpl from six providers. Each get call asks
 * every provider for a value and creates a new instance. Whether dependencies are shared between
 * instances depends on how the providers themselves are scoped.
 */
package app.usecase;

import prefs.PreferencesStore;
import app.repository.RegistrationRepository;
import app.repository.FieldsStateStore;
import app.repository.ProfileStore;
import app.repository.BeaconRepository;
import app.repository.SyncRepository;

/**
 * Implements the raw Factory type, so get returns Object.
 */
public final class UseCasesFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<RegistrationRepository> registrationRepository;
    public final javax.inject.Provider<FieldsStateStore> fieldsStateStore;
    public final javax.inject.Provider<ProfileStore> profileStore;
    public final javax.inject.Provider<BeaconRepository> beaconRepository;
    public final javax.inject.Provider<SyncRepository> syncRepository;
    public final javax.inject.Provider<PreferencesStore> preferencesStore;

    public UseCasesFactory(
            javax.inject.Provider<RegistrationRepository> registrationRepository,
            javax.inject.Provider<FieldsStateStore> fieldsStateStore, javax.inject.Provider<ProfileStore> profileStore, javax.inject.Provider<BeaconRepository> beaconRepository, javax.inject.Provider<SyncRepository> syncRepository, javax.inject.Provider<PreferencesStore> preferencesStore) {
        // The providers are only stored here; no dependency is created until get is called.
        this.registrationRepository = registrationRepository;
        this.fieldsStateStore = fieldsStateStore;
        this.profileStore = profileStore;
        this.beaconRepository = beaconRepository;
        this.syncRepository = syncRepository;
        this.preferencesStore = preferencesStore;
    }

    @Override
    public final Object get() {
        // Providers are queried and passed in constructor order: registration, fields state,
        // profile, beacon, sync and preferences.
        return new RegistrationUseCaseImpl(
                registrationRepository.get(), fieldsStateStore.get(), profileStore.get(), beaconRepository.get(), syncRepository.get(), preferencesStore.get());
    }
}

package app.usecase;

import prefs.PreferencesStore;
import app.repository.RegistrationRepository;
import app.repository.FieldsStateStore;
import app.repository.ProfileStore;
import app.repository.BeaconRepository;
import app.repository.SyncRepository;

/**
 * Holds providers, not instances, so each dependency is resolved only when get() runs.
 */
public final class UseCasesFactory implements k8.c_2 {
    public final wd.a_2<RegistrationRepository> registrationRepository;
    public final wd.a_2<FieldsStateStore> fieldsStateStore;
    public final wd.a_2<ProfileStore> profileStore;
    public final wd.a_2<BeaconRepository> beaconRepository;
    public final wd.a_2<SyncRepository> syncRepository;
    public final wd.a_2<PreferencesStore> preferencesStore;

    public UseCasesFactory(
            wd.a_2<RegistrationRepository> registrationRepository,
            wd.a_2<FieldsStateStore> fieldsStateStore, wd.a_2<ProfileStore> profileStore, wd.a_2<BeaconRepository> beaconRepository, wd.a_2<SyncRepository> syncRepository, wd.a_2<PreferencesStore> preferencesStore) {
        this.registrationRepository = registrationRepository;
        this.fieldsStateStore = fieldsStateStore;
        this.profileStore = profileStore;
        this.beaconRepository = beaconRepository;
        this.syncRepository = syncRepository;
        this.preferencesStore = preferencesStore;
    }

    @Override
    public final Object get() {
        // Each call builds a new RegistrationUseCaseImpl, so callers never share one; the argument
        // order must match its constructor.
        return new RegistrationUseCaseImpl(
                registrationRepository.get(), fieldsStateStore.get(), profileStore.get(), beaconRepository.get(), syncRepository.get(), preferencesStore.get());
    }
}

package app.repository;

import core.model.DeviceSnapshot;

/**
 * Holds the loading flag, profile and preferences, with clearState to reset them.
 */
public interface FieldsStateStore {
    id.s_2 getSource();

    void setLoading(boolean loading);

    wc.n_2<Boolean> getLoadingFlow();

    boolean isLoading();

    void clearState();

    fd.k_2 setProfile(DeviceSnapshot.ProfileType profileType);

    wc.n_2<Boolean> getInit();

    wc.a_2 getComplete();

    id.e_2 getProfile();

    wc.a_2 getSaveCompletable();

    fd.l getPreferences();
}

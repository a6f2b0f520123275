package app.usecase;

import app.flow.FlowHelpers;
import common.FlowCaster;
import kotlinx.coroutines.flow.e_2;
import le.Intrinsics;
import prefs.PreferencesStore;
import td.Schedulers;

/**
 * Keeps the zoom level in PreferencesStore. No key is passed, so the store decides where it is
 * kept.
 */
public final class PreferencesZoomStore implements ZoomStore {
    public static final PreferencesZoomStoreCompanion Companion = new PreferencesZoomStoreCompanion();

    public final PreferencesStore preferences;

    public PreferencesZoomStore(PreferencesStore preferences) {
        Intrinsics.f(preferences, "preferences");
        this.preferences = preferences;
    }

    @Override
    public final int getZoom() {
        return preferences.getInt();
    }

    @Override
    public final void setZoom(int zoom) {
        preferences.putInt(zoom);
    }

    @Override
    public final e_2<Integer> observeZoom() {
        e_2<Integer> flowCaster;
        // Every emission of observeAll is passed on as a zoom value, with no filtering here.
        flowCaster = FlowCaster.cast(FlowHelpers.channelFlow(preferences.observeAll().A(Schedulers.c)));

        return flowCaster;
    }

    public static final class PreferencesZoomStoreCompanion {
    }
}

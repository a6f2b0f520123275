/*
 * ZoomStore backed by a PreferencesStore: the zoom is read and written with getInt and putInt, and
 * observeZoom streams observeAll as a Flow. The companion holds nothing.
 */
package app.usecase;

import kotlinx.coroutines.rx2.RxConvertKt;
import common.FlowCaster;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import prefs.PreferencesStore;
import io.reactivex.schedulers.Schedulers;

public final class PreferencesZoomStore implements ZoomStore {
    public static final PreferencesZoomStoreCompanion Companion = new PreferencesZoomStoreCompanion();

    public final PreferencesStore preferences;

    public PreferencesZoomStore(PreferencesStore preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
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
    public final Flow<Integer> observeZoom() {
        Flow<Integer> flowCaster;
        // subscribeOn moves the preference subscription to the Rx io scheduler, and asFlow gives a
        // cold Flow that subscribes again for each collector.
        flowCaster = FlowCaster.cast(RxConvertKt.asFlow(preferences.observeAll().subscribeOn(io.reactivex.schedulers.Schedulers.io())));

        return flowCaster;
    }

    public static final class PreferencesZoomStoreCompanion {
    }
}

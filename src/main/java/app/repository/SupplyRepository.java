package app.repository;

import core.model.CoreField;

import java.util.List;

/**
 * Defaults has no members; Companion always refers to its single INSTANCE.
 */
public interface SupplyRepository {

    public final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
    }

    void setSelectedBeaconIds(List<String> list);

    public static final Defaults Companion = Defaults.INSTANCE;
    kotlinx.coroutines.flow.MutableStateFlow observeProfiles();
    kotlinx.coroutines.flow.MutableStateFlow observeSyncState();
    io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable refreshBeacons(boolean forceRefresh);
    io.reactivex.Observable<Long> getSyncInterval();
    io.reactivex.Observable<List<CoreField>> getManualBeacons();

    // The names FieldRepository implements: getLoading is observeProfiles (the selected field),
    // getSelectedIds is observeSyncState and setSelectedIds is setSelectedBeaconIds (the selected
    // culture ids, which FieldUseCaseImpl combines with the fields).

    kotlinx.coroutines.flow.MutableStateFlow getSelectedIds();

    void setSelectedIds(List<String> ids);

    kotlinx.coroutines.flow.MutableStateFlow getLoading();

    // The names FieldUseCaseImpl calls, each forwarding to the member it stands for.

    /** The selected field, null while none is selected; see observeProfiles. */
    default kotlinx.coroutines.flow.MutableStateFlow getSelectedField() {
        return observeProfiles();
    }

    /** See refreshBeacons. */
    default io.reactivex.Completable syncFields(boolean forceRefresh) {
        return refreshBeacons(forceRefresh);
    }

    /** See setSelectedBeaconIds. */
    default void setSelectedCultures(List<String> ids) {
        setSelectedBeaconIds(ids);
    }
}

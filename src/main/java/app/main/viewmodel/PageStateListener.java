package app.main.viewmodel;

import app.beacon3.Beacon2;
import app.beacon3.Result;

import java.util.List;

/**
 * Callbacks through which a page shows loading, results, selection and enabled state.
 */
public interface PageStateListener {
    void clear();

    void refresh();

    void select(Beacon2 beacon);

    void setEnabled(boolean enabled);

    void showItems(Result<? extends List<Beacon2>> result);

    void showLoading();

    // The names the beacon details activity implements; pages that don't need them keep these.

    /** The page is done and leaves the screen. */
    default void closePage() {
        clear();
    }

    default void onPrimaryAction() {
    }

    default void onSecondaryAction() {
    }

    default void onBeaconSelected(Beacon2 beacon) {
        select(beacon);
    }

    default void onBeaconListUpdated(Result<List<Beacon2>> event) {
        showItems(event);
    }

    default void showLoading(boolean show) {
        if (show) {
            showLoading();
        }
    }
}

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
}

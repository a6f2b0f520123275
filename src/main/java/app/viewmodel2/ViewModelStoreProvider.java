package app.viewmodel2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.m0_2;

import ke.a_2;

import le.k_2;

/**
 * Gives the activity's view model store, read each time invoke runs.
 */
public final class ViewModelStoreProvider extends k_2 implements a_2 {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        m0_2 viewModelStore = this.activity.getViewModelStore();
        le.i_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}

package o8;

import androidx.lifecycle.ViewModelProvider;

import app.di.ApplicationComponent;
import app.usecase.TrackingGateway;

import javax.inject.Provider;

/**
 * The view of the application component that AbstractActivity and AbstractFragment use.
 */
public interface AppComponent extends ApplicationComponent {

    /** Each get() returns a new factory over the same view model bindings. */
    Provider<ViewModelProvider.Factory> getViewModelFactoryProvider();

    Module getAppModule();

    /** Bindings that fragments read one by one instead of through injection. */
    interface Module {
        TrackingGateway trackingGateway();
    }
}

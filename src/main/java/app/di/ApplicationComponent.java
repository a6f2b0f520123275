package app.di;

import app.beacon4.BeaconRepositoryHolder;
import app.gui.base.AbstractActivity;
import app.usecase.LocationUseCase;
import app.usecase.SyncUseCase;
import app.usecase.WarningsProvider;
import app.usecase.ZoomStore;

/**
 * The type under which ActiveApp keeps its component. Screens that need more than member injection
 * cast it to the narrower views (o8.AppComponent, o8.AppComponentImpl, component.ActiveAppComponent,
 * di.ComponentHolder); app.component.ComponentImpl implements all of them.
 */
public interface ApplicationComponent {

    /**
     * Fills the activity's @Inject fields: viewModelFactory, userUseCase and locationUseCase.
     * Subclasses such as SplashActivity inherit those fields, so they use this overload too.
     */
    void inject(AbstractActivity activity);

    /**
     * What ActiveApp reads from the component at start, by the names it reads them. Look each
     * getter up by its return type: getMapRepository() is the beacon setup and getUserRepository()
     * the day/night preference.
     */
    interface Startup {
        LocationUseCase getMachineRepository();

        BeaconRepositoryHolder getMapRepository();

        SyncUseCase getSyncUseCase();

        WarningsProvider getWarningsProvider();

        ZoomStore getUserRepository();
    }
}

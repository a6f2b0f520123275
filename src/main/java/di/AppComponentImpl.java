// The application component as the map's marker controller reaches into it.
package di;

import app.usecase.BeaconUseCaseImpl;

/**
 * Base of the application component for callers that read its module as a field: appModule hands
 * out the component's own bindings.
 */
public abstract class AppComponentImpl {

    /** This component's bindings, seen as the module that hands out the use cases. */
    public final Module appModule = this::beaconUseCase;

    public abstract BeaconUseCaseImpl beaconUseCase();

    /** Use cases that MapMarkerController takes from the component when it is built. */
    public interface Module {
        BeaconUseCaseImpl beaconUseCase();
    }
}

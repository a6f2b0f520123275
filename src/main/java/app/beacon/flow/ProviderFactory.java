/*
 * Builds one of three objects on demand, chosen by the kind code fixed at construction. Kind 0
 * yields a CoupleBeaconViewModel, kind 1 a SelectResourceViewModel, and any other value a
 * LocationDataSourceImpl. Each get() call pulls the dependencies from the two providers and from
 * source, then constructs a new object from them with new.
 */
package app.beacon.flow;

import android.content.Context;

import app.data.dao.LocationDataSourceImpl;
import app.resource.select.SelectResourceViewModel;
import app.di.AppModule;
import app.beacon4.WaterRepositoryHolder;
import app.beacon4.WaterResourceHolder;
import app.beacon4.WaterResourceSource;
import app.storage.LocationDao;
import app.usecase.MqttBeaconRepository;
import app.usecase.TrackingGateway;
import prefs.PreferencesStore;
import runtime.Intrinsics;
import inject.Provider;
import factory.Supplier;

public final class ProviderFactory implements Supplier {
    public final int kind;
    /**
     * Holds a Provider for kinds 0 and 1 and an AppModule for the default branch. It is therefore
     * typed Object and cast in get().
     */
    public final Object source;
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * The parameter order differs from the other constructor. Here kind must be 0 or 1, since any
     * other value sends get() into the default branch, which casts source to AppModule.
     */
    public ProviderFactory(Provider firstProvider, Provider secondProvider, Provider source, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.source = source;
    }

    /**
     * Always sets kind 2, which get() handles in its default branch.
     */
    public ProviderFactory(AppModule source, Provider firstProvider, Provider secondProvider) {
        this.kind = 2;
        this.source = source;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override // factory.Supplier
    public final Object get() {
        int kind = this.kind;
        Object source = this.source;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        switch (kind) {
            case 0:
                final MqttBeaconRepository beaconRepository = (MqttBeaconRepository) firstProvider.get();
                final TrackingGateway trackingGateway = (TrackingGateway) secondProvider.get();
                final Context context = (Context) ((Provider) source).get();
                return new CoupleBeaconViewModel(beaconRepository, trackingGateway, context);
            case 1:
                final WaterRepositoryHolder repositoryHolder = (WaterRepositoryHolder) firstProvider.get();
                final WaterResourceSource resourceSource = (WaterResourceSource) secondProvider.get();
                final WaterResourceHolder resourceHolder = (WaterResourceHolder) ((Provider) source).get();
                return new SelectResourceViewModel(repositoryHolder, resourceSource, resourceHolder);
            default:
                final AppModule appModule = (AppModule) source;
                final LocationDao locationDao = (LocationDao) firstProvider.get();
                final PreferencesStore preferences = (PreferencesStore) secondProvider.get();
                // getClass() only forces a null check on the module, which is not otherwise used.
                appModule.getClass();
                Intrinsics.checkNotNullParameter(locationDao, "roomMQTTLocationInterface");
                Intrinsics.checkNotNullParameter(preferences, "activeSharedPreferences");
                return new LocationDataSourceImpl(locationDao, preferences);
        }
    }
}

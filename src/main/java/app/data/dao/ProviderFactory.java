/*
 * Dagger factory whose get builds one of three objects, chosen by factoryId. Id 0 gives a
 * TrackingStoreImpl from a PositionDao and preferences, 1 gives a UserRepository from a user DAO
 * and preferences, and any other id gives an MqttServiceController from a Context. Each get call
 * asks the providers again and returns a new instance.
 */
package app.data.dao;

import android.content.Context;
import app.factory.ApplicationModule;
import app.service.MqttServiceController;
import app.storage.PositionDao;
import app.storage.UserDaoBase;
import dagger.internal.Factory;
import prefs.PreferencesStore;
import javax.inject.Provider;

public final class ProviderFactory implements Factory {
    public final int factoryId;
    public final Provider firstDependency;
    /**
     * Holds a Provider for ids 0 and 1 but the ApplicationModule for id 2, which is why it is
     * typed Object and cast in get.
     */
    public final Object secondDependency;

    public ProviderFactory(Provider firstProvider, Provider secondProvider, int id) {
        this.factoryId = id;
        this.firstDependency = firstProvider;
        this.secondDependency = secondProvider;
    }

    @Override // Provider
    public final Object get() {
        switch (this.factoryId) {
            case 0:
                PositionDao positionDao = (PositionDao) this.firstDependency.get();
                PreferencesStore preferencesStore = (PreferencesStore) ((Provider) this.secondDependency).get();
                return new TrackingStoreImpl(positionDao, preferencesStore);
            case 1:
                UserDaoBase userDaoBase = (UserDaoBase) this.firstDependency.get();
                PreferencesStore preferencesStore2 = (PreferencesStore) ((Provider) this.secondDependency).get();
                return new UserRepository(userDaoBase, preferencesStore2);
            default:
                ApplicationModule applicationModule = (ApplicationModule) this.secondDependency;
                Context context = (Context) this.firstDependency.get();
                applicationModule.getClass();
                return new MqttServiceController(context);
        }
    }

    /**
     * Always selects id 2, storing the module as the second dependency and the factory as the
     * Context provider.
     */
    public ProviderFactory(ApplicationModule applicationModule, app.factory.ProviderFactory providerFactory) {
        this.factoryId = 2;
        this.secondDependency = applicationModule;
        this.firstDependency = providerFactory;
    }
}

/*
 * Builds one of four objects chosen by index, each from the single value its provider yields.
 * Index 0 gives a UserResourceService over the backend API, and index 1 gives a UserApi over the
 * preferences store. Index 2 gives the status DAO taken from the database, and any other index
 * gives a SettingsRepository over the preferences store. The provider must yield the type that
 * matches the index, or the cast throws ClassCastException.
 */
package app.di;

import app.api.coroutines.DeviceRepositoryImpl;
import app.usecase.SettingsRepository;
import app.repository.UserResourceService;
import app.storage.LocationDao;
import prefs.PreferencesStore;

import de.mimetro.activecore.data.database.dao.mapsettings.UserApi;

import n4.u0_2;

public final class DaoFactory implements k8.c_2 {
    public final int index;
    public final AppModule module;
    public final wd.a_2 provider;

    public DaoFactory(AppModule module, wd.a_2 provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Each get() asks the provider again. Cases 0, 1 and the default build a new object every
        // time, while case 2 returns whatever statusDao() hands out.
        switch (this.index) {
            case 0:
                DeviceRepositoryImpl deviceApi = (DeviceRepositoryImpl) provider.get();
                le.i_2.f(deviceApi, "backendApi");
                return new UserResourceService(deviceApi);
            case 1:
                PreferencesStore protobufPreferences = (PreferencesStore) provider.get();
                le.i_2.f(protobufPreferences, "activeSharedPreferences");
                return new UserApi(protobufPreferences);
            case 2:
                de.mimetro.activecore.data.database.room.Database message = (de.mimetro.activecore.data.database.room.Database) provider.get();
                le.i_2.f(message, "database");
                LocationDao vehicleDao = message.statusDao();
                u0_2.v(vehicleDao);
                return vehicleDao;
            // Index 3 and every higher index land here, so an out-of-range index quietly builds a
            // SettingsRepository instead of failing.
            default:
                PreferencesStore preferences = (PreferencesStore) provider.get();
                le.i_2.f(preferences, "activeSharedPreferences");
                return new SettingsRepository(preferences);
        }
    }
}

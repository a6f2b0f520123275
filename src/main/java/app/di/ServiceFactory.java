package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.dao.BeaconRepository;
import app.data.dao.DataSourceImpl;
import app.data.dao.KeystoreCipher;
import app.storage.BeaconDao;
import prefs.PreferencesStore;

/**
 * Three bindings share this class, chosen by index. The provider order per case is fixed by the
 * casts below, and a mismatch throws ClassCastException.
 */
public final class ServiceFactory implements k8.c_2 {
    public final AppModule module;
    public final int index;
    public final wd.a_2 firstProvider;
    public final wd.a_2 secondProvider;

    public ServiceFactory(AppModule module, wd.a_2 firstProvider, wd.a_2 secondProvider, int index) {
        this.index = index;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        return switch (index) {
            // Index 0 expects a BeaconDao first and a PreferencesStore second.
            case 0 -> {
                BeaconDao beaconDao = (BeaconDao) firstProvider.get();
                PreferencesStore preferencesStore = (PreferencesStore) secondProvider.get();
                le.i_2.f(beaconDao, "roomBeaconInterface");
                le.i_2.f(preferencesStore, "activeSharedPreferences");
                yield new BeaconRepository(beaconDao, preferencesStore);
            }
            // Index 1 expects the Room Database first and a PreferencesStore second.
            case 1 -> {
                de.mimetro.activecore.data.database.room.Database roomDatabase = (de.mimetro.activecore.data.database.room.Database) firstProvider.get();
                PreferencesStore activeSharedPreferences = (PreferencesStore) secondProvider.get();
                le.i_2.f(roomDatabase, "database");
                le.i_2.f(activeSharedPreferences, "activeSharedPreferences");
                yield new DataSourceImpl(roomDatabase, activeSharedPreferences);
            }
            // Both providers are still resolved and checked here. A Context and SharedPreferences
            // must therefore be bound even though KeystoreCipher takes no arguments.
            default -> {
                Context context = (Context) firstProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) secondProvider.get();
                le.i_2.f(context, "context");
                le.i_2.f(sharedPreferences, "sharedPreferences");
                yield new KeystoreCipher();
            }
        };
    }
}

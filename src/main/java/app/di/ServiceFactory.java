/*
 * Builds one of three data-layer objects from two providers, chosen by index. Index 0 builds a
 * BeaconRepository over the beacon DAO and preferences store. Index 1 builds a DataSourceImpl over
 * the database and preferences store. Any other index builds a KeystoreCipher after fetching a
 * context and SharedPreferences. Both values are fetched and null-checked before construction, so
 * a provider that yields null throws NullPointerException and one of the wrong type throws
 * ClassCastException. Each get() returns a new instance.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.dao.BeaconRepository;
import app.data.dao.DataSourceImpl;
import app.data.dao.KeystoreCipher;
import app.storage.BeaconDao;
import prefs.PreferencesStore;

public final class ServiceFactory implements dagger.internal.Factory {
    public final AppModule module;
    public final int index;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public ServiceFactory(AppModule module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int index) {
        this.index = index;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        return switch (index) {
            case 0 -> {
                // For index 0, the first provider must yield a BeaconDao and the second a
                // PreferencesStore.
                BeaconDao beaconDao = (BeaconDao) firstProvider.get();
                PreferencesStore preferencesStore = (PreferencesStore) secondProvider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beaconDao, "roomBeaconInterface");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesStore, "activeSharedPreferences");
                yield new BeaconRepository(beaconDao, preferencesStore);
            }
            case 1 -> {
                // For index 1, the first provider must yield the database and the second a
                // PreferencesStore; both are passed to DataSourceImpl.
                de.mimetro.activecore.data.database.room.Database roomDatabase = (de.mimetro.activecore.data.database.room.Database) firstProvider.get();
                PreferencesStore activeSharedPreferences = (PreferencesStore) secondProvider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomDatabase, "database");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeSharedPreferences, "activeSharedPreferences");
                yield new DataSourceImpl(roomDatabase, activeSharedPreferences);
            }
            default -> {
                // Index 2 and every higher index require the first provider to yield a Context and
                // the second SharedPreferences, and both must be non-null before the cipher is
                // built.
                Context context = (Context) firstProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) secondProvider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                yield new KeystoreCipher();
            }
        };
    }
}

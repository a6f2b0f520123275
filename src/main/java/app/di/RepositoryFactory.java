package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.dao.DeviceSettingsStore;
import app.storage.FieldDao;
import prefs.PreferencesStore;

import de.mimetro.activecore.data.database.room.Database;

import java.util.Set;

import dagger.internal.Preconditions;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;

/**
 * The single provider yields a different type per index: PreferencesStore for 0, Database for 1,
 * SharedPreferences for 2, and Context for anything else.
 */
public final class RepositoryFactory implements dagger.internal.Factory {
    public final int index;
    public final AppModule module;
    public final javax.inject.Provider provider;

    public RepositoryFactory(AppModule module, javax.inject.Provider provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                PreferencesStore preferencesStore = (PreferencesStore) this.provider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesStore, "activeSharedPreferences");
                return new DeviceSettingsStore(preferencesStore);
            case 1:
                Database barnroomdatabase = (Database) provider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barnroomdatabase, "database");
                // barnDao() is what returns the FieldDao here.
                FieldDao barnDao = barnroomdatabase.barnDao();
                Preconditions.checkNotNullFromProvides(barnDao);
                return barnDao;
            case 2:
                SharedPreferences sharedPreferences = (SharedPreferences) this.provider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                return com.f2prateek.rx.preferences2.RxSharedPreferences.create(sharedPreferences);
            default:
                // A new set is built from w_2.t, and one kc.a_2 for this context is added to it
                // before wrapping in lc.b_2.
                Context context = (Context) this.provider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                Set set = CollectionsKt.toMutableSet(EmptySet.INSTANCE);
                set.add(new kc.a_2(context));
                return new lc.b_2(set, MapsKt.emptyMap());
        }
    }
}

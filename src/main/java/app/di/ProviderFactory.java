/*
 * Combines two providers into one object, chosen by index. Index 0 builds a SharedPreferencesStore
 * from reactive and plain shared preferences. Any other index builds a FieldsStoreImpl from the
 * field DAO and the preferences store. Both providers are read on every get() before the null
 * checks, and each call returns a new object. Provider order matters: the casts follow the index,
 * so swapped providers throw ClassCastException.
 */
package app.di;

import android.content.SharedPreferences;

import app.data.dao.FieldsStoreImpl;
import app.storage.FieldDao;
import prefs.PreferencesStore;
import prefs.SharedPreferencesStore;

public final class ProviderFactory implements dagger.internal.Factory {
    public final AppModule module;

    public final int index;

    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public ProviderFactory(AppModule module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int index) {
        this.index = index;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        return switch (index) {
            // Index 0 expects an RxSharedPreferences first and SharedPreferences second.
            case 0 -> {
                com.f2prateek.rx.preferences2.RxSharedPreferences rxSharedPreferences = (com.f2prateek.rx.preferences2.RxSharedPreferences) firstProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) secondProvider.get();
                // checkNotNullParameter throws NullPointerException carrying the given label when
                // a value is null, so a provider that yields null fails here and not later inside
                // the store.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rxSharedPreferences, "rxSharedPreferences");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                yield new SharedPreferencesStore(rxSharedPreferences, sharedPreferences);
            }
            default -> {
                // Index 1 and every higher index land here. The first provider must yield a
                // FieldDao and the second a PreferencesStore.
                FieldDao barnRepository = (FieldDao) firstProvider.get();
                PreferencesStore activeSharedPreferences = (PreferencesStore) secondProvider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barnRepository, "roomFieldInterface");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeSharedPreferences, "activeSharedPreferences");
                yield new FieldsStoreImpl(barnRepository, activeSharedPreferences);
            }
        };
    }
}

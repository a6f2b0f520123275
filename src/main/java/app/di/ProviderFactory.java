package app.di;

import android.content.SharedPreferences;

import app.data.dao.FieldsStoreImpl;
import app.storage.FieldDao;
import prefs.PreferencesStore;
import prefs.SharedPreferencesStore;

/**
 * One class serves two bindings, chosen by index. Each case casts its providers in a fixed order,
 * and a swapped provider fails with ClassCastException on get().
 */
public final class ProviderFactory implements k8.c_2 {
    public final AppModule module;

    public final int index;

    public final wd.a_2 firstProvider;
    public final wd.a_2 secondProvider;

    public ProviderFactory(AppModule module, wd.a_2 firstProvider, wd.a_2 secondProvider, int index) {
        this.index = index;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        return switch (index) {
            // Index 0 expects a g1.g_2 first and SharedPreferences second.
            case 0 -> {
                g1.g_2 rxSharedPreferences = (g1.g_2) firstProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) secondProvider.get();
                le.i_2.f(rxSharedPreferences, "rxSharedPreferences");
                le.i_2.f(sharedPreferences, "sharedPreferences");
                yield new SharedPreferencesStore(rxSharedPreferences, sharedPreferences);
            }
            // Every index other than 0 builds FieldsStoreImpl and expects a FieldDao first and a
            // PreferencesStore second.
            default -> {
                FieldDao barnRepository = (FieldDao) firstProvider.get();
                PreferencesStore activeSharedPreferences = (PreferencesStore) secondProvider.get();
                le.i_2.f(barnRepository, "roomFieldInterface");
                le.i_2.f(activeSharedPreferences, "activeSharedPreferences");
                yield new FieldsStoreImpl(barnRepository, activeSharedPreferences);
            }
        };
    }
}

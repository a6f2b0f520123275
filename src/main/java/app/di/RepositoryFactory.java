/*
 * Builds one of four objects from a single provider whose required type depends on the index.
 * Index 0 wraps the preferences store in a DeviceSettingsStore, and index 1 returns the barn DAO
 * taken from the database. Index 2 builds from SharedPreferences, and any other index builds from
 * a Context. Each get() asks the provider again, so a cast that doesn't match the index throws
 * ClassCastException.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.dao.DeviceSettingsStore;
import app.storage.FieldDao;
import prefs.PreferencesStore;

import de.mimetro.activecore.data.database.room.Database;

import java.util.Set;

import n4.u0_2;

import yd.s_2;
import yd.v_2;
import yd.w_2;

public final class RepositoryFactory implements k8.c_2 {
    public final int index;
    public final AppModule module;
    public final wd.a_2 provider;

    public RepositoryFactory(AppModule module, wd.a_2 provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                PreferencesStore preferencesStore = (PreferencesStore) this.provider.get();
                le.i_2.f(preferencesStore, "activeSharedPreferences");
                return new DeviceSettingsStore(preferencesStore);
            case 1:
                Database barnroomdatabase = (Database) provider.get();
                le.i_2.f(barnroomdatabase, "database");
                // Unlike the other cases, no new object is built here; the DAO is returned exactly
                // as barnDao() hands it out.
                FieldDao barnDao = barnroomdatabase.barnDao();
                u0_2.v(barnDao);
                return barnDao;
            case 2:
                SharedPreferences sharedPreferences = (SharedPreferences) this.provider.get();
                le.i_2.f(sharedPreferences, "sharedPreferences");
                return new g1.g_2(sharedPreferences);
            // Index 3 and every higher index expect the provider to yield a Context.
            default:
                Context context = (Context) this.provider.get();
                le.i_2.f(context, "context");
                // The set returned by s_2.G1 receives one extra element built from the context
                // before it is passed on together with v_2.t.
                Set set = s_2.G1(w_2.t);
                set.add(new kc.a_2(context));
                return new lc.b_2(set, v_2.t);
        }
    }
}

/*
 * Builds a Completable that first runs a DispatchRunnable given this source as an action, then
 * continues with the preferences' keyChanges, all subscribed on the io scheduler. Nothing runs
 * until subscription, and each getSource call builds a new chain.
 */
package app.data.dao;

import app.repository.DispatchRunnable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import androidx.room.RoomDatabase;
import prefs.PreferencesStore;
import io.reactivex.schedulers.Schedulers;
import de.mimetro.activecore.data.database.room.Database;

public final class DataSourceImpl implements DataSource {
    public final RoomDatabase database;

    public final PreferencesStore preferences;

    public DataSourceImpl(Database database, PreferencesStore activeSharedPreferences) {
        this.database = database;
        this.preferences = activeSharedPreferences;
    }

    @Override // app.data.dao.DataSource
    public final CompletableSubscribeOn getSource() {
        // andThen subscribes to keyChanges only after the action completes. If the action throws,
        // the chain errors and keyChanges is never subscribed.
        DispatchRunnable callable = new DispatchRunnable(2, this);
        return new CompletableSubscribeOn(new CompletableFromAction(callable).andThen(this.preferences.keyChanges()), Schedulers.io());
    }
}

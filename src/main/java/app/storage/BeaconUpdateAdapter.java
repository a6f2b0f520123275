package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Update adapter whose bind step is public, so that BeaconDaoImpl.update can bind and run the
 * shared statement itself.
 */
public abstract class BeaconUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public BeaconUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public abstract String createQuery();

    @Override
    public abstract void bind(SupportSQLiteStatement statement, Object entity);
}

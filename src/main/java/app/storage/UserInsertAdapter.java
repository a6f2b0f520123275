/*
 * Binds a user entity to the insert-or-replace statement that RoomUserDao.insertUser executes, so
 * a conflicting row is replaced instead of making the insert fail.
 */
package app.storage;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.entity.DbUser;

public final class UserInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public UserInsertAdapter(androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `DbUser` (`id`,`userProfile`,`name`,`firstName`,`resourceId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        DbUser entity = (DbUser) o;
        // Each nullable string is bound as SQL NULL when missing, since bindString rejects null.
        // userProfile is a primitive int, so it is always bound, widened to long.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.id);
        }

        statement.bindLong(2, (long)entity.userProfile);
        if (entity.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.name);
        }

        if (entity.firstName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.firstName);
        }

        if (entity.resourceId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.resourceId);
        }

    }
}

/*
 * Binds one DbPosition to an insert that overwrites any conflicting row.
 */
package app.storage;

import app.db.entity.DbPosition;

public final class PositionInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public PositionInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif turns a rowId of 0 into NULL for _id, which SQLite fills with a new rowid when
        // _id is the integer primary key; other values replace that row.
        return "INSERT OR REPLACE INTO `DbPosition` (`latitude`,`longitude`,`timestamp`,`_id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        DbPosition position = (DbPosition) entity;
        statement.bindDouble(1, position.latitude);
        statement.bindDouble(2, position.longitude);
        statement.bindLong(3, position.timestamp);
        statement.bindLong(4, position.rowId);
    }
}

/*
 * Upgrades the database from version 3 to 4 by adding a NOT NULL text column to DbBeacon.
 */
package app.database.migration;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration3To4 extends Migration {
    public static final Migration3To4 INSTANCE = new Migration3To4();

    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // SQLite adds a NOT NULL column only with a non-null default, and existing rows take that
        // default.
        database.execSQL("ALTER TABLE `DbBeacon` ADD `supplyAssignments` TEXT NOT NULL DEFAULT ''");
    }
}

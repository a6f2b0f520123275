/*
 * Upgrades the database from version 4 to 5 by adding a unique index on the DbMQTTLocation
 * timestamp.
 */
package app.database.migration;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration4To5 extends Migration {
    public static final Migration4To5 INSTANCE = new Migration4To5();

    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Existing rows with equal timestamps make this statement, and so the migration, fail.
        database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_DbMQTTLocation_timestamp` ON" +
                        " `DbMQTTLocation` (`timestamp`)"
        );
    }
}

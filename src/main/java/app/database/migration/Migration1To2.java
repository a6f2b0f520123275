/*
 * Upgrades the Room database from schema version 1 to 2 by adding nullable columns to the DbField
 * and DbBeacon tables.
 */
package app.database.migration;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To2 extends Migration {
    public static final Migration1To2 INSTANCE = new Migration1To2();

    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Each ADD is a separate statement, and rows that already exist read NULL in every new
        // column until they are written again.
        database.execSQL("ALTER TABLE `DbField` ADD `geometry` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `DbField` ADD `farmableAreaInHa` REAL DEFAULT NULL");
        database.execSQL("ALTER TABLE `DbField` ADD `number` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `DbBeacon` ADD `externalId` TEXT DEFAULT NULL");
    }
}

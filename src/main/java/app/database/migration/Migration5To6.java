/*
 * Upgrades the database from version 5 to 6 by adding a nullable currentCrop column to DbField and
 * couplingType to DbBeacon; existing rows read NULL in both.
 */
package app.database.migration;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration5To6 extends Migration {
    public static final Migration5To6 INSTANCE = new Migration5To6();

    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `DbField` ADD `currentCrop` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `DbBeacon` ADD `couplingType` TEXT DEFAULT NULL");
    }
}

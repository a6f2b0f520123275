/*
 * Upgrades the database from version 2 to 3: it creates the DbFertilizer and DbCrop tables and
 * rebuilds three indexes as unique ones.
 */
package app.database.migration;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration2To3 extends Migration {
    public static final Migration2To3 INSTANCE = new Migration2To3();

    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS lets this step pass when the table is already there; both new tables key
        // their rows by a text id.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `DbFertilizer` (`id` TEXT NOT NULL, `name` TEXT NOT NULL," +
                        " `type` TEXT NOT NULL, PRIMARY KEY(`id`))"
        );

        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `DbCrop` (`id` TEXT NOT NULL, `active` INTEGER NOT NULL," +
                        " `name` TEXT NOT NULL, `cultureName` TEXT NOT NULL, `cultureId` " +
                        "TEXT NOT NULL, PRIMARY KEY(`id`))"
        );

        // The index is dropped first because CREATE ... IF NOT EXISTS would keep a same-named
        // index that is not unique. SQLite refuses the unique index, and so fails the migration,
        // if two rows share a key; the same holds for the two pairs below.
        database.execSQL("DROP INDEX IF EXISTS index_DbPosition_timestamp");
        database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_DbPosition_timestamp` ON" +
                        " `DbPosition` (`timestamp`)"
        );

        database.execSQL("DROP INDEX IF EXISTS index_DbField_fieldId");
        database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_DbField_fieldId` ON" +
                        " `DbField` (`fieldId`)"
        );

        database.execSQL("DROP INDEX IF EXISTS index_DbBeacon_uuid_major_minor");
        database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_DbBeacon_uuid_major_minor`" +
                        " ON `DbBeacon` (`uuid`, `major`, `minor`)"
        );
    }
}

/*
 * Upgrades the database from version 6 to 7 by rebuilding DbField: a new table is created, filled
 * from the old one, swapped in by drop and rename, and indexed again.
 */
package app.database.migration;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration6To7 extends Migration {
    public static final Migration6To7 INSTANCE = new Migration6To7();

    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `DbField_MERGE_TABLE` (`fieldId` TEXT NOT NULL," +
                        " `name` TEXT NOT NULL, `geometry` TEXT, " +
                        "`farmableAreaInHa` REAL, `number` TEXT, `cropName` TEXT, " +
                        "`cropAbbreviation` TEXT, `cropHexColor` TEXT, PRIMARY KEY(`fieldId`))"
        );
        // Copies the five kept columns and fills cropName, cropAbbreviation and cropHexColor with
        // NULL; any other old column, currentCrop among them, is not carried over.
        database.execSQL(
                "INSERT INTO `DbField_MERGE_TABLE` (`fieldId`,`name`,`geometry`," +
                        "`farmableAreaInHa`,`number`,`cropName`,`cropAbbreviation`,`cropHexColor`) " +
                        "SELECT `DbField`.`fieldId`,`DbField`.`name`," +
                        "`DbField`.`geometry`,`DbField`.`farmableAreaInHa`," +
                        "`DbField`.`number`,NULL,NULL,NULL FROM `DbField`"
        );
        // The old table has to go before the rename, or the new name would clash. Dropping it also
        // drops its index, which is why CREATE INDEX follows.
        database.execSQL("DROP TABLE IF EXISTS `DbField`");
        database.execSQL("ALTER TABLE `DbField_MERGE_TABLE` RENAME TO `DbField`");
        database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_DbField_fieldId` ON" +
                        " `DbField` (`fieldId`)"
        );
    }
}

package app.database.migration;

import t0.a_2;

import w0.c_2;

public final class Migration1To2 extends a_2 {
    public static final Migration1To2 INSTANCE = new Migration1To2();

    public Migration1To2() {
        super(1, 2);
    }

    /**
     * Existing rows get NULL in all four new columns, so readers must accept null for them.
     */
    @Override
    public final void a(c_2 database) {
        database.v("ALTER TABLE `DbField` ADD `geometry` TEXT DEFAULT NULL");
        database.v("ALTER TABLE `DbField` ADD `farmableAreaInHa` REAL DEFAULT NULL");
        database.v("ALTER TABLE `DbField` ADD `number` TEXT DEFAULT NULL");
        database.v("ALTER TABLE `DbBeacon` ADD `externalId` TEXT DEFAULT NULL");
    }
}

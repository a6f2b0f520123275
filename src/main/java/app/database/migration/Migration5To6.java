package app.database.migration;

import t0.a_2;

import w0.c_2;

public final class Migration5To6 extends a_2 {
    public static final Migration5To6 INSTANCE = new Migration5To6();

    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public final void a(c_2 database) {
        // Both columns are nullable, so existing rows read NULL until they are written.
        database.v("ALTER TABLE `DbField` ADD `currentCrop` TEXT DEFAULT NULL");
        database.v("ALTER TABLE `DbBeacon` ADD `couplingType` TEXT DEFAULT NULL");
    }
}

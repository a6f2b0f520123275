package app.database.migration;

import t0.a_2;

import w0.c_2;

public final class Migration3To4 extends a_2 {
    public static final Migration3To4 INSTANCE = new Migration3To4();

    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public final void a(c_2 database) {
        // SQLite refuses to add a NOT NULL column without a non-null default, so existing rows get
        // ''.
        database.v("ALTER TABLE `DbBeacon` ADD `supplyAssignments` TEXT NOT NULL DEFAULT ''");
    }
}

package app.database.migration;

import t0.a_2;

import w0.c_2;

public final class Migration4To5 extends a_2 {
    public static final Migration4To5 INSTANCE = new Migration4To5();

    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public final void a(c_2 database) {
        // This step fails if DbMQTTLocation already has two rows with the same timestamp.
        database.v(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_DbMQTTLocation_timestamp` ON" +
                        " `DbMQTTLocation` (`timestamp`)"
        );
    }
}

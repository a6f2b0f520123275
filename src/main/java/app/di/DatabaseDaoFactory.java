/*
 * Hands out one of three DAOs from the database that its provider yields: index 0 the result of
 * locationDao() typed as BeaconDao, index 1 the user DAO, and any other index the task DAO. The
 * database is fetched from the provider again on each get(), and the cast requires the provider to
 * yield that Database type.
 */
package app.di;

import app.storage.BeaconDao;
import app.storage.TaskDao;
import app.storage.UserDaoBase;

import de.mimetro.activecore.data.database.room.Database;

import n4.u0_2;

public final class DatabaseDaoFactory implements k8.c_2 {
    public final int index;
    public final AppModule module;
    public final wd.a_2 provider;


    public DatabaseDaoFactory(AppModule appModule, wd.a_2 roomdatabase, int index) {
        this.index = index;
        this.module = appModule;
        this.provider = roomdatabase;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                de.mimetro.activecore.data.database.room.Database database = (de.mimetro.activecore.data.database.room.Database) this.provider.get();
                le.i_2.f(database, "database");
                // The accessor called locationDao() is the one whose result is typed BeaconDao, so
                // choose cases by the returned type, not by the accessor name.
                BeaconDao beaconDao = database.locationDao();
                u0_2.v(beaconDao);
                return beaconDao;
            case 1:
                Database userDatabase = (Database) this.provider.get();
                le.i_2.f(userDatabase, "database");
                UserDaoBase userDao2 = userDatabase.userDao();
                u0_2.v(userDao2);
                return userDao2;
            // Index 2 and every higher index return the task DAO, so an out-of-range index does
            // not throw.
            default:
                Database roomdatabase2 = (Database) this.provider.get();
                le.i_2.f(roomdatabase2, "database");
                TaskDao taskDao2 = roomdatabase2.taskDao();
                u0_2.v(taskDao2);
                return taskDao2;
        }
    }
}

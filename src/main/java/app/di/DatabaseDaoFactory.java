package app.di;

import app.storage.BeaconDao;
import app.storage.TaskDao;
import app.storage.UserDaoBase;

import de.mimetro.activecore.data.database.room.Database;

import dagger.internal.Preconditions;

/**
 * Every index reads the same Database provider and differs only in which DAO it returns: 0
 * beacons, 1 users, anything else tasks.
 */
public final class DatabaseDaoFactory implements dagger.internal.Factory {
    public final int index;
    public final AppModule module;
    public final javax.inject.Provider provider;


    public DatabaseDaoFactory(AppModule appModule, javax.inject.Provider roomdatabase, int index) {
        this.index = index;
        this.module = appModule;
        this.provider = roomdatabase;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                de.mimetro.activecore.data.database.room.Database database = (de.mimetro.activecore.data.database.room.Database) this.provider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
                // locationDao() returns the BeaconDao, not a LocationDao.
                BeaconDao beaconDao = database.locationDao();
                Preconditions.checkNotNullFromProvides(beaconDao);
                return beaconDao;
            case 1:
                Database userDatabase = (Database) this.provider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userDatabase, "database");
                UserDaoBase userDao2 = userDatabase.userDao();
                Preconditions.checkNotNullFromProvides(userDao2);
                return userDao2;
            default:
                Database roomdatabase2 = (Database) this.provider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomdatabase2, "database");
                TaskDao taskDao2 = roomdatabase2.taskDao();
                Preconditions.checkNotNullFromProvides(taskDao2);
                return taskDao2;
        }
    }
}

package de.mimetro.activecore.data.database.room

import androidx.room.RoomDatabase
import app.storage.BeaconDao
import app.storage.FieldDao
import app.storage.LocationDao
import app.storage.PositionDao
import app.storage.TokenDao
import app.storage.UserDaoBase

/**
 * These accessors are abstract, so the concrete database subclass supplies every DAO instance.
 */
abstract class Database : RoomDatabase() {
    abstract fun tokenDao(): UserDaoBase

    abstract fun deviceDao(): TokenDao

    abstract fun statusDao(): LocationDao

    abstract fun locationDao(): PositionDao

    abstract fun beaconDao(): FieldDao

    abstract fun assignmentDao(): BeaconDao

    /**
     * The FieldDao under the name the app factories read it by.
     */
    fun barnDao(): FieldDao = beaconDao()

    /**
     * The user DAO under the name the app factories read it by.
     */
    fun userDao(): UserDaoBase = tokenDao()

}

/*
 * Builds and keeps a Room-backed SQLite database of ten tables: tokens, users, device status,
 * positions, fields, fertilizers, crops, field points, beacons and MQTT locations. Room calls
 * createOpenHelper to wrap a schema delegate in a RoomOpenHelper, and that delegate creates, drops
 * and validates the tables. The identity hash given to the helper is also written into
 * room_master_table, so the two copies must stay equal. createInvalidationTracker registers the
 * same ten tables for change notifications, and clearAllTables empties them in one transaction and
 * then compacts the file. The DAO accessors each build one DAO lazily, using double-checked
 * locking over volatile fields.
 */
package de.mimetro.activecore.data.database.room;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.storage.BeaconDao;
import app.storage.BeaconDaoImpl;
import app.storage.DeviceStatusDao;
import app.storage.FieldDao;
import app.storage.FieldDaoImpl;
import app.storage.LocationDao;
import app.storage.PositionDao;
import app.storage.PositionDaoImpl;
import app.storage.RoomLocationDao;
import app.storage.RoomTokenDao;
import app.storage.RoomUserDao;
import app.storage.TokenDao;
import app.storage.UserDaoBase;

/**
 * Activecore database using Room
 */
public final class Database_Impl extends Database {
  /**
   * Cached DAO, null until deviceDao first runs. It is volatile so that the unlocked null check in
   * that method sees a fully built object published by another thread.
   */
  public volatile RoomTokenDao roomTokenDao;
  
  /**
   * Cached by tokenDao, with the same lazy, volatile publication as the field above.
   */
  public volatile RoomUserDao roomUserDao;
  
  /**
   * Cached by assignmentDao. Stays null until that method first runs.
   */
  public volatile BeaconDaoImpl beaconDaoImpl;
  
  /**
   * Cached by beaconDao. Stays null until that method first runs.
   */
  public volatile FieldDaoImpl fieldDaoImpl;
  
  /**
   * Cached by locationDao. Stays null until that method first runs.
   */
  public volatile PositionDaoImpl positionDaoImpl;
  
  /**
   * Cached by statusDao. Stays null until that method first runs.
   */
  public volatile RoomLocationDao roomLocationDao;
  
  /**
   * Wraps the schema delegate in a RoomOpenHelper and hands it to the configured SQLite
   * open-helper factory. The delegate's callbacks run only when that helper actually opens the
   * database file.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1. Room compares the identity hash given as the last
    // argument with the one stored in room_master_table to tell whether the stored schema belongs
    // to this code.
    RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs when the schema must be built from scratch. It creates every table and its unique
      // indexes, then records the identity hash last.
      @Override
      public final void createAllTables(SupportSQLiteDatabase connection) {
        // _id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so callers supply it. A second
        // insert with the same _id collides with the existing row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbTokens` (`access` TEXT NOT NULL, `refresh` TEXT NOT NULL, `_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbUser` (`id` TEXT NOT NULL, `userProfile` INTEGER NOT NULL, `name` TEXT NOT NULL, `firstName` TEXT, `resourceId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbDeviceStatus` (`category` INTEGER NOT NULL, `resourceId` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPosition` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Because this index is unique, two positions with the same timestamp cannot coexist. An
        // insert with a repeated timestamp fails unless the caller's conflict strategy resolves
        // it.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DbPosition_timestamp` ON `DbPosition` (`timestamp`)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbField` (`fieldId` TEXT NOT NULL, `name` TEXT NOT NULL, `geometry` TEXT, `farmableAreaInHa` REAL, `number` TEXT, `cropName` TEXT, `cropAbbreviation` TEXT, `cropHexColor` TEXT, PRIMARY KEY(`fieldId`))");
        // fieldId is also the primary key. The index must stay anyway, because onValidateSchema
        // expects it.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DbField_fieldId` ON `DbField` (`fieldId`)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbFertilizer` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbCrop` (`id` TEXT NOT NULL, `active` INTEGER NOT NULL, `name` TEXT NOT NULL, `cultureName` TEXT NOT NULL, `cultureId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // fieldId has no foreign key here, so SQLite does not remove points when their field row
        // is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbFieldPoint` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `fieldId` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBeacon` (`beaconPoiId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `major` INTEGER NOT NULL, `minor` INTEGER NOT NULL, `externalId` TEXT, `beaconType` TEXT NOT NULL, `name` TEXT NOT NULL, `imageURL` TEXT, `imageToken` TEXT, `supplyAssignments` TEXT NOT NULL, `couplingType` TEXT, PRIMARY KEY(`beaconPoiId`))");
        // Uniqueness covers the three columns together. uuid A with major 1 and minor 2 can sit
        // beside A/1/3, but a second A/1/2 is rejected.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DbBeacon_uuid_major_minor` ON `DbBeacon` (`uuid`, `major`, `minor`)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbMQTTLocation` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `MQTTBeacons` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Same one-row-per-timestamp rule as DbPosition, applied to MQTT locations.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DbMQTTLocation_timestamp` ON `DbMQTTLocation` (`timestamp`)");
        // room_master_table is Room's bookkeeping table. Row 42 holds the hash that later opens
        // compare, and INSERT OR REPLACE keeps that row single even if creation runs again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32d5bf8f3870e463399f9f8ec07defbd')");
      }
      
      // Drops the ten entity tables, and their indexes go with them. room_master_table is left in
      // place, and createAllTables overwrites its row when the schema is rebuilt.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase connection) {
        connection.execSQL("DROP TABLE IF EXISTS `DbTokens`");
        connection.execSQL("DROP TABLE IF EXISTS `DbUser`");
        connection.execSQL("DROP TABLE IF EXISTS `DbDeviceStatus`");
        connection.execSQL("DROP TABLE IF EXISTS `DbPosition`");
        connection.execSQL("DROP TABLE IF EXISTS `DbField`");
        connection.execSQL("DROP TABLE IF EXISTS `DbFertilizer`");
        connection.execSQL("DROP TABLE IF EXISTS `DbCrop`");
        connection.execSQL("DROP TABLE IF EXISTS `DbFieldPoint`");
        connection.execSQL("DROP TABLE IF EXISTS `DbBeacon`");
        connection.execSQL("DROP TABLE IF EXISTS `DbMQTTLocation`");
      }
      
      // Nothing extra is needed after creation, because createAllTables already built everything.
      @Override
      public final void onCreate(SupportSQLiteDatabase connection) {
      }
      
      // Stores the open connection for the base class and starts change tracking on it. The
      // tracker needs a live connection, so this must happen on every open.
      @Override
      public final void onOpen(SupportSQLiteDatabase connection) {
        mDatabase = connection;
        internalInitInvalidationTracker(connection);
      }
      
      // Checks the tables one at a time: builds the expected columns, foreign keys and indexes,
      // reads the real ones with TableInfo.read, and stops at the first table that differs. It
      // returns false with both descriptions so the failure shows exactly which part differs.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase connection) {
        HashMap<String, TableInfo.Column> hashMap1 = new HashMap<>(3);
        // Column arguments are name, SQL type, not-null flag and primary-key position (1 for the
        // key column, 0 otherwise), followed by the default value. Here access is required and not
        // part of the key.
        hashMap1.put("access", new TableInfo.Column("access", "TEXT", true, 0, null, 1));
        hashMap1.put("refresh", new TableInfo.Column("refresh", "TEXT", true, 0, null, 1));
        hashMap1.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        // Both sets are empty because DbTokens declares no foreign keys and no indexes, so the
        // table read from disk must have none either.
        HashSet hashSet1 = new HashSet<>(0);
        HashSet hashSet3 = new HashSet<>(0);
        TableInfo tableInfo2 = new TableInfo("DbTokens", hashMap1, hashSet1, hashSet3);
        TableInfo tableInfo1 = TableInfo.read(connection, "DbTokens");
        // TableInfo.equals compares name, columns, foreign keys and indexes. For example, if
        // access were read back as nullable, this check fails and opening reports the mismatch.
        if (!tableInfo2.equals(tableInfo1))
          return new RoomOpenHelper.ValidationResult(false, "DbTokens(de.mimetro.activecore.data.database.room.model.DbTokens).\n Expected:\n" + tableInfo2 + "\n" + " Found:\n" + tableInfo1); 
        HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(5);
        hashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap4.put("userProfile", new TableInfo.Column("userProfile", "INTEGER", true, 0, null, 1));
        hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // firstName is the only nullable DbUser column, matching the CREATE statement that leaves
        // out NOT NULL for it.
        hashMap4.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        hashMap4.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 0, null, 1));
        HashSet hashSet8 = new HashSet<>(0);
        HashSet hashSet9 = new HashSet<>(0);
        TableInfo tableInfo4 = new TableInfo("DbUser", hashMap4, hashSet8, hashSet9);
        TableInfo tableInfo3 = TableInfo.read(connection, "DbUser");
        if (!tableInfo4.equals(tableInfo3))
          return new RoomOpenHelper.ValidationResult(false, "DbUser(de.mimetro.activecore.data.database.room.model.DbUser).\n Expected:\n" + tableInfo4 + "\n" + " Found:\n" + tableInfo3); 
        HashMap<String, TableInfo.Column> hashMap5 = new HashMap<>(3);
        hashMap5.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
        hashMap5.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 0, null, 1));
        // TableInfo does not capture AUTOINCREMENT, so this key compares the same way as DbTokens'
        // plain _id key.
        hashMap5.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        HashSet hashSet10 = new HashSet<>(0);
        HashSet hashSet11 = new HashSet<>(0);
        TableInfo tableInfo5 = new TableInfo("DbDeviceStatus", hashMap5, hashSet10, hashSet11);
        TableInfo tableInfo6 = TableInfo.read(connection, "DbDeviceStatus");
        if (!tableInfo5.equals(tableInfo6))
          return new RoomOpenHelper.ValidationResult(false, "DbDeviceStatus(de.mimetro.activecore.data.database.room.model.DbDeviceStatus).\n Expected:\n" + tableInfo5 + "\n" + " Found:\n" + tableInfo6); 
        HashMap<String, TableInfo.Column> hashMap6 = new HashMap<>(4);
        hashMap6.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        hashMap6.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        hashMap6.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        hashMap6.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        HashSet hashSet12 = new HashSet<>(0);
        HashSet<TableInfo.Index> hashSet13 = new HashSet<>(1);
        // Expects a unique, ascending index on timestamp. A table missing this index, or holding a
        // non-unique one, fails validation.
        hashSet13.add(new TableInfo.Index("index_DbPosition_timestamp", true, Arrays.asList(new String[] { "timestamp" }), Arrays.asList(new String[] { "ASC" })));
        TableInfo tableInfo7 = new TableInfo("DbPosition", hashMap6, hashSet12, hashSet13);
        TableInfo tableInfo8 = TableInfo.read(connection, "DbPosition");
        if (!tableInfo7.equals(tableInfo8))
          return new RoomOpenHelper.ValidationResult(false, "DbPosition(de.mimetro.activecore.data.database.room.model.DbPosition).\n Expected:\n" + tableInfo7 + "\n" + " Found:\n" + tableInfo8); 
        HashMap<String, TableInfo.Column> hashMap7 = new HashMap<>(8);
        hashMap7.put("fieldId", new TableInfo.Column("fieldId", "TEXT", true, 1, null, 1));
        hashMap7.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // geometry, farmableAreaInHa, number and the three crop columns are expected nullable, as
        // in the CREATE statement.
        hashMap7.put("geometry", new TableInfo.Column("geometry", "TEXT", false, 0, null, 1));
        hashMap7.put("farmableAreaInHa", new TableInfo.Column("farmableAreaInHa", "REAL", false, 0, null, 1));
        hashMap7.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        hashMap7.put("cropName", new TableInfo.Column("cropName", "TEXT", false, 0, null, 1));
        hashMap7.put("cropAbbreviation", new TableInfo.Column("cropAbbreviation", "TEXT", false, 0, null, 1));
        hashMap7.put("cropHexColor", new TableInfo.Column("cropHexColor", "TEXT", false, 0, null, 1));
        HashSet hashSet14 = new HashSet<>(0);
        HashSet<TableInfo.Index> hashSet15 = new HashSet<>(1);
        // Mirrors the index created for DbField. Changing one of them without the other makes
        // every open fail validation.
        hashSet15.add(new TableInfo.Index("index_DbField_fieldId", true, Arrays.asList(new String[] { "fieldId" }), Arrays.asList(new String[] { "ASC" })));
        TableInfo tableInfo9 = new TableInfo("DbField", hashMap7, hashSet14, hashSet15);
        TableInfo tableInfo10 = TableInfo.read(connection, "DbField");
        if (!tableInfo9.equals(tableInfo10))
          return new RoomOpenHelper.ValidationResult(false, "DbField(de.mimetro.activecore.data.database.room.model.DbField).\n Expected:\n" + tableInfo9 + "\n" + " Found:\n" + tableInfo10); 
        HashMap<String, TableInfo.Column> hashMap9 = new HashMap<>(3);
        // id is the primary key (position 1), and all three fertilizer columns must be non-null.
        hashMap9.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap9.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap9.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        HashSet hashSet18 = new HashSet<>(0);
        HashSet hashSet22 = new HashSet<>(0);
        TableInfo tableInfo11 = new TableInfo("DbFertilizer", hashMap9, hashSet18, hashSet22);
        TableInfo tableInfo12 = TableInfo.read(connection, "DbFertilizer");
        if (!tableInfo11.equals(tableInfo12))
          return new RoomOpenHelper.ValidationResult(false, "DbFertilizer(de.mimetro.activecore.data.database.room.model.DbFertilizer).\n Expected:\n" + tableInfo11 + "\n" + " Found:\n" + tableInfo12); 
        HashMap<String, TableInfo.Column> hashMap10 = new HashMap<>(5);
        hashMap10.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // active is stored as INTEGER. Together with the four TEXT columns, every DbCrop column is
        // expected non-null.
        hashMap10.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        hashMap10.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap10.put("cultureName", new TableInfo.Column("cultureName", "TEXT", true, 0, null, 1));
        hashMap10.put("cultureId", new TableInfo.Column("cultureId", "TEXT", true, 0, null, 1));
        HashSet hashSet23 = new HashSet<>(0);
        HashSet hashSet24 = new HashSet<>(0);
        TableInfo tableInfo13 = new TableInfo("DbCrop", hashMap10, hashSet23, hashSet24);
        TableInfo tableInfo14 = TableInfo.read(connection, "DbCrop");
        if (!tableInfo13.equals(tableInfo14))
          return new RoomOpenHelper.ValidationResult(false, "DbCrop(de.mimetro.activecore.data.database.room.model.DbCrop).\n Expected:\n" + tableInfo13 + "\n" + " Found:\n" + tableInfo14); 
        HashMap<String, TableInfo.Column> hashMap11 = new HashMap<>(4);
        hashMap11.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        hashMap11.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        // fieldId is a required column here but not a key. The only key is the generated _id.
        hashMap11.put("fieldId", new TableInfo.Column("fieldId", "TEXT", true, 0, null, 1));
        hashMap11.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        HashSet hashSet25 = new HashSet<>(0);
        HashSet hashSet26 = new HashSet<>(0);
        TableInfo tableInfo15 = new TableInfo("DbFieldPoint", hashMap11, hashSet25, hashSet26);
        TableInfo tableInfo16 = TableInfo.read(connection, "DbFieldPoint");
        if (!tableInfo15.equals(tableInfo16))
          return new RoomOpenHelper.ValidationResult(false, "DbFieldPoint(de.mimetro.activecore.data.database.room.model.DbFieldPoint).\n Expected:\n" + tableInfo15 + "\n" + " Found:\n" + tableInfo16); 
        // Eleven columns, matching the DbBeacon CREATE statement one for one.
        HashMap<String, TableInfo.Column> hashMap12 = new HashMap<>(11);
        hashMap12.put("beaconPoiId", new TableInfo.Column("beaconPoiId", "TEXT", true, 1, null, 1));
        hashMap12.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        hashMap12.put("major", new TableInfo.Column("major", "INTEGER", true, 0, null, 1));
        hashMap12.put("minor", new TableInfo.Column("minor", "INTEGER", true, 0, null, 1));
        hashMap12.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, 1));
        hashMap12.put("beaconType", new TableInfo.Column("beaconType", "TEXT", true, 0, null, 1));
        hashMap12.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap12.put("imageURL", new TableInfo.Column("imageURL", "TEXT", false, 0, null, 1));
        hashMap12.put("imageToken", new TableInfo.Column("imageToken", "TEXT", false, 0, null, 1));
        hashMap12.put("supplyAssignments", new TableInfo.Column("supplyAssignments", "TEXT", true, 0, null, 1));
        hashMap12.put("couplingType", new TableInfo.Column("couplingType", "TEXT", false, 0, null, 1));
        HashSet hashSet27 = new HashSet<>(0);
        HashSet<TableInfo.Index> hashSet28 = new HashSet<>(1);
        // The index columns are compared in order: uuid, major, minor, all ascending, as created.
        hashSet28.add(new TableInfo.Index("index_DbBeacon_uuid_major_minor", true, Arrays.asList(new String[] { "uuid", "major", "minor" }), Arrays.asList(new String[] { "ASC", "ASC", "ASC" })));
        TableInfo tableInfo17 = new TableInfo("DbBeacon", hashMap12, hashSet27, hashSet28);
        TableInfo tableInfo18 = TableInfo.read(connection, "DbBeacon");
        if (!tableInfo17.equals(tableInfo18))
          return new RoomOpenHelper.ValidationResult(false, "DbBeacon(de.mimetro.activecore.data.database.room.model.DbBeacon).\n Expected:\n" + tableInfo17 + "\n" + " Found:\n" + tableInfo18); 
        HashMap<String, TableInfo.Column> hashMap13 = new HashMap<>(5);
        hashMap13.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        hashMap13.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        hashMap13.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        // MQTTBeacons is a required TEXT column.
        hashMap13.put("MQTTBeacons", new TableInfo.Column("MQTTBeacons", "TEXT", true, 0, null, 1));
        // Unlike the other auto-incrementing tables, this key column is named id rather than _id.
        hashMap13.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet hashSet29 = new HashSet<>(0);
        HashSet<TableInfo.Index> hashSet30 = new HashSet<>(1);
        hashSet30.add(new TableInfo.Index("index_DbMQTTLocation_timestamp", true, Arrays.asList(new String[] { "timestamp" }), Arrays.asList(new String[] { "ASC" })));
        TableInfo tableInfo19 = new TableInfo("DbMQTTLocation", hashMap13, hashSet29, hashSet30);
        TableInfo tableInfo20 = TableInfo.read(connection, "DbMQTTLocation");
        if (!tableInfo19.equals(tableInfo20))
          return new RoomOpenHelper.ValidationResult(false, "DbMQTTLocation(de.mimetro.activecore.data.database.room.model.DbMQTTLocation).\n Expected:\n" + tableInfo19 + "\n" + " Found:\n" + tableInfo20); 
        // Reached only after all ten tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "32d5bf8f3870e463399f9f8ec07defbd");
    // Builds the helper configuration from the Room configuration's context and file name, with
    // roomOpenHelper as the callback so its create, open and validation hooks run.
    SupportSQLiteOpenHelper.Configuration configuration1 = new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, roomOpenHelper, false, false);
    SupportSQLiteOpenHelper.Factory factory = configuration.sqliteOpenHelperFactory;
    // The factory chosen in the Room configuration decides which concrete helper opens the file.
    return factory.create(configuration1);
  }
  
  /**
   * Registers the ten tables whose writes notify observers. Both maps are empty because there are
   * no shadow tables and no views.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    HashMap hashMap1 = new HashMap<>(0);
    HashMap hashMap2 = new HashMap<>(0);
    return new InvalidationTracker(this, hashMap1, hashMap2, "DbTokens", "DbUser", "DbDeviceStatus", "DbPosition", "DbField", "DbFertilizer", "DbCrop", "DbFieldPoint", "DbBeacon", "DbMQTTLocation");
  }
  
  /**
   * Empties every table in one transaction, then shrinks the file on disk.
   */
  @Override
  public final void clearAllTables() {
    // Throws if called on the main thread, unless the Room configuration allows main-thread
    // queries.
    assertNotMainThread();
    SupportSQLiteDatabase supportSQLiteDatabase = getOpenHelper().getWritableDatabase();
    try {
      // All ten DELETEs share this transaction. If one throws, setTransactionSuccessful is never
      // reached and every table keeps its rows.
      beginTransaction();
      supportSQLiteDatabase.execSQL("DELETE FROM `DbTokens`");
      supportSQLiteDatabase.execSQL("DELETE FROM `DbUser`");
      supportSQLiteDatabase.execSQL("DELETE FROM `DbDeviceStatus`");
      supportSQLiteDatabase.execSQL("DELETE FROM `DbPosition`");
      supportSQLiteDatabase.execSQL("DELETE FROM `DbField`");
      supportSQLiteDatabase.execSQL("DELETE FROM `DbFertilizer`");
      supportSQLiteDatabase.execSQL("DELETE FROM `DbCrop`");
      supportSQLiteDatabase.execSQL("DELETE FROM `DbFieldPoint`");
      supportSQLiteDatabase.execSQL("DELETE FROM `DbBeacon`");
      supportSQLiteDatabase.execSQL("DELETE FROM `DbMQTTLocation`");
      setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws. It commits if the transaction was marked successful and
      // rolls back otherwise.
      endTransaction();
      // A full checkpoint copies the write-ahead-log pages into the main file so that VACUUM works
      // on all the data. The returned cursor is closed at once.
      supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction
      // begun by the caller is still open.
      if (!supportSQLiteDatabase.inTransaction())
        supportSQLiteDatabase.execSQL("VACUUM"); 
    } 
  }
  
  /**
   * No automatic migrations are declared, so the spec map is ignored and an empty list is
   * returned.
   */
  @Override
  public final List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }
  
  /**
   * No auto-migration spec classes are required, so the set is empty.
   */
  @Override
  public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }
  
  /**
   * Maps each DAO type to an empty converter list, meaning none of these DAOs needs a type
   * converter.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
    hashMap.put(TokenDao.class, Collections.emptyList());
    hashMap.put(UserDaoBase.class, Collections.emptyList());
    hashMap.put(PositionDao.class, Collections.emptyList());
    hashMap.put(FieldDao.class, Collections.emptyList());
    hashMap.put(BeaconDao.class, Collections.emptyList());
    hashMap.put(DeviceStatusDao.class, Collections.emptyList());
    hashMap.put(LocationDao.class, Collections.emptyList());
    return hashMap;
  }
  
  /**
   * Returns the single BeaconDaoImpl for this database and creates it on the first call. The
   * unlocked read skips locking once the DAO exists, and the second check under the lock stops two
   * threads from each building one.
   */
  @Override
  public final BeaconDao assignmentDao() {
    if (this.beaconDaoImpl != null)
      return this.beaconDaoImpl; 
    synchronized (this) {
      if (this.beaconDaoImpl == null)
        this.beaconDaoImpl = new BeaconDaoImpl(this); 
      return this.beaconDaoImpl;
    } 
  }
  
  /**
   * Same lazy pattern, yielding the FieldDaoImpl kept in fieldDaoImpl.
   */
  @Override
  public final FieldDao beaconDao() {
    if (this.fieldDaoImpl != null)
      return this.fieldDaoImpl; 
    synchronized (this) {
      if (this.fieldDaoImpl == null)
        this.fieldDaoImpl = new FieldDaoImpl(this); 
      return this.fieldDaoImpl;
    } 
  }
  
  /**
   * Same lazy pattern, yielding the PositionDaoImpl kept in positionDaoImpl.
   */
  @Override
  public final PositionDao locationDao() {
    if (this.positionDaoImpl != null)
      return this.positionDaoImpl; 
    synchronized (this) {
      if (this.positionDaoImpl == null)
        this.positionDaoImpl = new PositionDaoImpl(this); 
      return this.positionDaoImpl;
    } 
  }
  
  /**
   * Same lazy pattern, yielding the RoomLocationDao kept in roomLocationDao.
   */
  @Override
  public final LocationDao statusDao() {
    if (this.roomLocationDao != null)
      return this.roomLocationDao; 
    synchronized (this) {
      if (this.roomLocationDao == null)
        this.roomLocationDao = new RoomLocationDao(this); 
      return this.roomLocationDao;
    } 
  }
  
  /**
   * Same lazy pattern, yielding the RoomTokenDao kept in roomTokenDao.
   */
  @Override
  public final TokenDao deviceDao() {
    if (this.roomTokenDao != null)
      return this.roomTokenDao; 
    synchronized (this) {
      if (this.roomTokenDao == null)
        this.roomTokenDao = new RoomTokenDao(this); 
      return this.roomTokenDao;
    } 
  }
  
  /**
   * Same lazy pattern, yielding the RoomUserDao kept in roomUserDao. Every caller gets the same
   * instance after the first call.
   */
  @Override
  public final UserDaoBase tokenDao() {
    if (this.roomUserDao != null)
      return this.roomUserDao; 
    synchronized (this) {
      if (this.roomUserDao == null)
        this.roomUserDao = new RoomUserDao(this); 
      return this.roomUserDao;
    } 
  }
}

/*
 * Implements AppDatabase for Room at schema version 1 with one table, server_events.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, validates and opens that
 * table, then passes the callback to the configured SQLite helper factory.
 * createInvalidationTracker watches server_events, and getServerEventDao lazily builds one shared
 * DAO under a lock.
 */
package com.midadex.midadex.bl.database.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.ServerEventDao;
import dao.ServerEventDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  public volatile ServerEventDao _serverEventDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two hash strings passed after the delegate are
    // the identity hash and legacy hash that RoomOpenHelper compares against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the text primary key and created_at is a required real; name, value and meta
        // accept null. IF NOT EXISTS makes rerunning this on an existing file harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `server_events` (`id` TEXT NOT NULL, `name` TEXT, `value` TEXT, `created_at` REAL NOT NULL, `meta` TEXT, PRIMARY KEY(`id`))");
        // Non-unique index on created_at. onValidateSchema expects exactly this index name and
        // column, so changing one requires changing the other.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_server_events_created_at` ON `server_events` (`created_at`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the fixed id, overwriting any older hash instead
        // of failing on the duplicate key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '64206ac54d4bc07bb6ad301c781f2741')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only server_events and leaves room_master_table in place, then notifies each
        // registered callback of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `server_events`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker is initialised and before
        // user callbacks run, so those callbacks can already use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the expected table column by column: type, not-null flag and primary-key
        // position. id takes position 1, and non-key columns take 0.
        final HashMap<String, TableInfo.Column> _columnsServerEvents = new HashMap<String, TableInfo.Column>(5);
        _columnsServerEvents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServerEvents.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServerEvents.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServerEvents.put("created_at", new TableInfo.Column("created_at", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServerEvents.put("meta", new TableInfo.Column("meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServerEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServerEvents = new HashSet<TableInfo.Index>(1);
        _indicesServerEvents.add(new TableInfo.Index("index_server_events_created_at", false, Arrays.asList("created_at"), Arrays.asList("ASC")));
        final TableInfo _infoServerEvents = new TableInfo("server_events", _columnsServerEvents, _foreignKeysServerEvents, _indicesServerEvents);
        final TableInfo _existingServerEvents = TableInfo.read(_db, "server_events");
        // Compares the expected description with what TableInfo.read finds on disk. Any difference
        // in columns, indices or foreign keys yields a failed result whose message shows both
        // descriptions.
        if (!_infoServerEvents.equals(_existingServerEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "server_events(com.midadex.midadex.bl.database.room.entities.ServerEvent).\n"
                  + " Expected:\n" + _infoServerEvents + "\n"
                  + " Found:\n" + _existingServerEvents);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "64206ac54d4bc07bb6ad301c781f2741", "fbd390c59f36c4f38022ba3b3db1589d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow or view tables are mapped, so only server_events is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "server_events");
  }

  @Override
  public List<Migration> getAutoMigrations(
    @NonNull
     Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the type converters the DAO reports it needs, keyed by the DAO class.
    _typeConvertersMap.put(ServerEventDao.class, ServerEventDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ServerEventDao getServerEventDao() {
    // Double-checked lazy initialisation. The volatile field lets the unlocked read see a fully
    // built DAO, and the second check inside the lock stops two threads from each creating one.
    if (_serverEventDao != null) {
      return _serverEventDao;
    } else {
      synchronized(this) {
        if(_serverEventDao == null) {
          _serverEventDao = new ServerEventDao_Impl(this);
        }
        return _serverEventDao;
      }
    }
  }
}

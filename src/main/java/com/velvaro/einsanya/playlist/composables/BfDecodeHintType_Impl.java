/*
 * Room implementation of the user database. createOpenHelper joins a RoomOpenHelper and a
 * UserOpenHelperDelegate to the configured SQLite helper factory, and the invalidation tracker
 * watches the user table. userDao lazily builds one shared UserDao. The static accessors let code
 * outside the class read the protected callback list and set the database field. clearAllTables
 * empties the user table and then compacts the file.
 */
package com.velvaro.einsanya.playlist.composables;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.UserDao;
import db.UserOpenHelperDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BfDecodeHintType_Impl extends BfDecodeHintType {
  /**
   * Volatile so the unlocked read in userDao sees a fully built UserDao published by another
   * thread.
   */
  public volatile UserDao userDao;

  // Accessors for the open-helper delegate, which cannot reach the protected fields itself.
  public static List dropCallbacks(BfDecodeHintType_Impl impl) {
    return impl.mCallbacks;
  }

  public static List dropCallbacksToCount(BfDecodeHintType_Impl impl) {
    return impl.mCallbacks;
  }

  public static List dropCallbacksToNotify(BfDecodeHintType_Impl impl) {
    return impl.mCallbacks;
  }

  public static List createCallbacks(BfDecodeHintType_Impl impl) {
    return impl.mCallbacks;
  }

  public static List createCallbacksToCount(BfDecodeHintType_Impl impl) {
    return impl.mCallbacks;
  }

  public static List createCallbacksToNotify(BfDecodeHintType_Impl impl) {
    return impl.mCallbacks;
  }

  public static List openCallbacks(BfDecodeHintType_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(BfDecodeHintType_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static List openCallbacksToCount(BfDecodeHintType_Impl impl) {
    return impl.mCallbacks;
  }

  public static List openCallbacksToNotify(BfDecodeHintType_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares these identity and legacy schema hashes with the hash stored in the
    // opened file, to detect a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new UserOpenHelperDelegate(this),
        "aeccab54a956d6def0113ac59fee081d", "c74a36353bd5bc0650d1814fe71b2721");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow or view tables are listed, so only writes to the user table notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user");
  }

  @Override
  public final void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder, since the
    // work below blocks on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the checkpoint and VACUUM are tried even if the DELETE throws; the
      // cursor from the FULL checkpoint is closed at once.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final UserDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so two threads that both saw null build only one UserDao.
        if(userDao == null) {
          userDao = new UserDao(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A fixed-size list over a zero-length array: there are no auto-migrations, and adding to this
    // list throws UnsupportedOperationException.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }
}

/*
 * Room implementation of the translate database. createOpenHelper joins a RoomOpenHelper and a
 * TranslateOpenHelperDelegate to the configured helper factory, and the invalidation tracker
 * watches the translate table. translateDao lazily builds one shared TranslateDaoImpl. The static
 * accessors give outside code the protected callback list and a way to set the database field.
 * clearAllTables deletes every translate row and compacts the file.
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

import db.TranslateDaoImpl;
import db.TranslateOpenHelperDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BfDirectionalUnloaderBuild_Impl extends BfDirectionalUnloaderBuild {
  /**
   * Handed out as BfPxUsage by translateDao; volatile so the unlocked read sees a fully built
   * object.
   */
  public volatile TranslateDaoImpl translateDao;

  // Accessors for the open-helper delegate, which cannot reach the protected fields itself.
  public static List dropCallbacks(BfDirectionalUnloaderBuild_Impl impl) {
    return impl.mCallbacks;
  }

  public static List dropCallbacksToCount(BfDirectionalUnloaderBuild_Impl impl) {
    return impl.mCallbacks;
  }

  public static List dropCallbacksToNotify(BfDirectionalUnloaderBuild_Impl impl) {
    return impl.mCallbacks;
  }

  public static List createCallbacks(BfDirectionalUnloaderBuild_Impl impl) {
    return impl.mCallbacks;
  }

  public static List createCallbacksToCount(BfDirectionalUnloaderBuild_Impl impl) {
    return impl.mCallbacks;
  }

  public static List createCallbacksToNotify(BfDirectionalUnloaderBuild_Impl impl) {
    return impl.mCallbacks;
  }

  public static List openCallbacks(BfDirectionalUnloaderBuild_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(BfDirectionalUnloaderBuild_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static List openCallbacksToCount(BfDirectionalUnloaderBuild_Impl impl) {
    return impl.mCallbacks;
  }

  public static List openCallbacksToNotify(BfDirectionalUnloaderBuild_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings are the identity and legacy schema hashes that RoomOpenHelper compares with
    // the hash stored in the opened file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new TranslateOpenHelperDelegate(this),
        "354bbcd37ef9804303636f69e0cb52ce", "a79f80031d6982b715cc4c9d4849ea5a");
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
    // Empty maps mean there are no shadow or view tables, so observers hear only about writes to
    // translate.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "translate");
  }

  @Override
  public final void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder, because
    // the delete, checkpoint and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `translate`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction always ends and the checkpoint and VACUUM are tried
      // even after a failed DELETE; the checkpoint cursor is closed immediately.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final BfPxUsage translateDao() {
    if (translateDao != null) {
      return translateDao;
    } else {
      synchronized(this) {
        // A second null check under the lock keeps racing first callers from creating two DAO
        // instances.
        if(translateDao == null) {
          translateDao = new TranslateDaoImpl(this);
        }
        return translateDao;
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO type maps to an empty list, so no type converters are required.
    _typeConvertersMap.put(BfPxUsage.class, Collections.emptyList());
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
    // No auto-migrations; the list is fixed-size, so adding to it throws
    // UnsupportedOperationException.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }
}

package db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velvaro.einsanya.playlist.composables.BfDirectionalUnloaderBuild_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room-style schema of Translate.db (version 1): creates, drops and checks the translate table,
 * and passes create and open to the database's callbacks.
 */
public final class TranslateOpenHelperDelegate extends RoomOpenHelper.Delegate {
  private final BfDirectionalUnloaderBuild_Impl impl;

  public TranslateOpenHelperDelegate(final BfDirectionalUnloaderBuild_Impl impl) {
    super(1);
    this.impl = impl;
  }

  @Override
  public void createAllTables(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `translate` (`msgId` TEXT NOT NULL, `translateText` TEXT, `translateStatus` INTEGER NOT NULL, PRIMARY KEY(`msgId`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The same identity hash that BfDirectionalUnloaderBuild_Impl gives RoomOpenHelper.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '354bbcd37ef9804303636f69e0cb52ce')");
  }

  @Override
  @SuppressWarnings("unchecked")
  public void dropAllTables(final SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `translate`");
    final List<RoomDatabase.Callback> _callbacks = BfDirectionalUnloaderBuild_Impl.dropCallbacks(impl);
    if (_callbacks != null) {
      for (int _i = 0, _size = BfDirectionalUnloaderBuild_Impl.dropCallbacksToCount(impl).size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) BfDirectionalUnloaderBuild_Impl.dropCallbacksToNotify(impl).get(_i)).onDestructiveMigration(db);
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onCreate(final SupportSQLiteDatabase db) {
    final List<RoomDatabase.Callback> _callbacks = BfDirectionalUnloaderBuild_Impl.createCallbacks(impl);
    if (_callbacks != null) {
      for (int _i = 0, _size = BfDirectionalUnloaderBuild_Impl.createCallbacksToCount(impl).size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) BfDirectionalUnloaderBuild_Impl.createCallbacksToNotify(impl).get(_i)).onCreate(db);
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onOpen(final SupportSQLiteDatabase db) {
    BfDirectionalUnloaderBuild_Impl.setDatabase(impl, db);
    final List<RoomDatabase.Callback> _callbacks = BfDirectionalUnloaderBuild_Impl.openCallbacks(impl);
    if (_callbacks != null) {
      for (int _i = 0, _size = BfDirectionalUnloaderBuild_Impl.openCallbacksToCount(impl).size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) BfDirectionalUnloaderBuild_Impl.openCallbacksToNotify(impl).get(_i)).onOpen(db);
      }
    }
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
    final HashMap<String, TableInfo.Column> _columnsTranslate = new HashMap<String, TableInfo.Column>(3);
    _columnsTranslate.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTranslate.put("translateText", new TableInfo.Column("translateText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTranslate.put("translateStatus", new TableInfo.Column("translateStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final TableInfo _infoTranslate = new TableInfo("translate", _columnsTranslate,
        new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo _existingTranslate = TableInfo.read(db, "translate");
    if (!_infoTranslate.equals(_existingTranslate)) {
      return new RoomOpenHelper.ValidationResult(false, "translate(com.velvaro.einsanya.playlist.composables.BfOnDrawerScrollListener).\n"
          + " Expected:\n" + _infoTranslate + "\n"
          + " Found:\n" + _existingTranslate);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}

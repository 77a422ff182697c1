package db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvaro.einsanya.playlist.composables.BfOnDrawerScrollListener;
import com.velvaro.einsanya.playlist.composables.BfPxUsage;

import app.db.DeleteStatement;
import app.db.InsertAdapter;

/**
 * Room-style implementation of the translate table's DAO. Every call must run off the main
 * thread; writes run in a transaction.
 */
public final class TranslateDaoImpl implements BfPxUsage {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BfOnDrawerScrollListener> __insertionAdapterOfTranslate;

  private final EntityDeletionOrUpdateAdapter<BfOnDrawerScrollListener> __updateAdapterOfTranslate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDataTranslate;

  @SuppressWarnings("unchecked")
  public TranslateDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Kind 1 selects the translate table in the shared adapter and statement.
    this.__insertionAdapterOfTranslate = new InsertAdapter(this, __db, 1);
    this.__updateAdapterOfTranslate = new EntityDeletionOrUpdateAdapter<BfOnDrawerScrollListener>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `translate` SET `msgId` = ?,`translateText` = ?,`translateStatus` = ? WHERE `msgId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final BfOnDrawerScrollListener value) {
        stmt.bindString(1, value.getMsgId());
        if (value.getTranslateText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTranslateText());
        }
        stmt.bindLong(3, value.getTranslateStatus());
        stmt.bindString(4, value.getMsgId());
      }
    };
    this.__preparedStmtOfDeleteDataTranslate = new DeleteStatement(this, __db, 1);
  }

  @Override
  public void insertTranslate(final BfOnDrawerScrollListener translate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTranslate.insert(translate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upDataTranslate(final BfOnDrawerScrollListener translate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTranslate.handle(translate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataTranslate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataTranslate.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDataTranslate.release(_stmt);
    }
  }

  @Override
  public BfOnDrawerScrollListener getTranslate(final String id) {
    final String _sql = "select * from Translate where msgId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfTranslateText = CursorUtil.getColumnIndexOrThrow(_cursor, "translateText");
      final int _cursorIndexOfTranslateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "translateStatus");
      final BfOnDrawerScrollListener _result;
      if (_cursor.moveToFirst()) {
        final String _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
        final String _tmpTranslateText = _cursor.isNull(_cursorIndexOfTranslateText) ? null : _cursor.getString(_cursorIndexOfTranslateText);
        final int _tmpTranslateStatus = _cursor.getInt(_cursorIndexOfTranslateStatus);
        _result = new BfOnDrawerScrollListener(_tmpMsgId, _tmpTranslateText, _tmpTranslateStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

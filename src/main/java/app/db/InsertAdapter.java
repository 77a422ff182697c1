/*
 * Room insertion adapter serving two tables: kind 0 writes user rows and any other kind writes
 * translate rows, both with INSERT OR REPLACE, so a row that clashes on a unique key is replaced.
 * createQuery and bind branch on the same kind, so the entity passed in must be an IntentLauncher
 * for kind 0 and a BfOnDrawerScrollListener otherwise, or the cast in bind throws
 * ClassCastException.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvaro.einsanya.playlist.composables.BfOnDrawerScrollListener;

/** 按kind向user表(0)或translate表(其他)插入或替换记录 */
public final class InsertAdapter extends EntityInsertionAdapter {
  public InsertAdapter(
      final Object target, final RoomDatabase __db,final int kind) {
    super(__db);
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final String createQuery() {
  switch (kind) {
    case 0:
        return "INSERT OR REPLACE INTO `user` (`id`,`name`,`alias`,`portraitUri`,`extra`) VALUES (?,?,?,?,?)";
    default:
        return "INSERT OR REPLACE INTO `translate` (`msgId`,`translateText`,`translateStatus`) VALUES (?,?,?)";
  }
  }

  @Override
  public final void bind(final SupportSQLiteStatement stmt, final Object data) {
  switch (kind) {
    case 0:
    {
        // Parameter positions 1 to 5 follow the column list in the kind-0 query; a null field is
        // bound as SQL NULL explicitly rather than passed to bindString.
        final IntentLauncher value = (IntentLauncher) data;
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
        if (value.name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.name);
        }
        if (value.alias == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.alias);
        }
        if (value.portraitUri == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.portraitUri);
        }
        if (value.extra == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.extra);
        }
        break;
    }
    default:
    {
        final BfOnDrawerScrollListener value = (BfOnDrawerScrollListener) data;
        if (value.getMsgId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getMsgId());
        }
        if (value.getTranslateText() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getTranslateText());
        }
        // translateStatus has no null branch; its value is always bound as an integer at position
        // 3.
        stmt.bindLong(3, value.getTranslateStatus());
        break;
    }
  }
  }
  public final int kind;

  public final Object target;
}

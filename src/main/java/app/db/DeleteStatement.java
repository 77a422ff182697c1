/*
 * Reusable Room write statement whose SQL text is fixed by kind at construction; only the kind-0
 * form takes a parameter, the id at position 1, while the table-wide form for every other kind
 * takes none.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** 按kind删除User中指定id的记录(0)或清空Translate表(其他) */
public final class DeleteStatement extends SharedSQLiteStatement {
  public DeleteStatement(
       final Object target, final RoomDatabase __db,final int kind) {
    super(__db);
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final String createQuery() {
  switch (kind) {
    case 0: {
        final String _query = "delete from User where id=?";
        return _query;
    }
    default: {
        final String _query = "DELETE FROM Translate";
        return _query;
    }
  }
  }
  public final int kind;

  public final Object target;
}

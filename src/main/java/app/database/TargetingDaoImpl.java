/*
 * Writes and clears rows of the targeting table with Room. insert binds a numeric rowId and eight
 * nullable text values through bindNullable inside a transaction. clear deletes every row with a
 * shared statement; there is no read method.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.db.TargetingDbModel;

/**
 * Room implementation of TargetingDao over the targeting table.
 */
public final class TargetingDaoImpl implements TargetingDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TargetingDbModel> __insertionAdapterOfTargetingDbModel;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public TargetingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTargetingDbModel = new EntityInsertionAdapter<TargetingDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `targeting` (`rowId`,`puid1`,`puid2`,`puid3`,`puid4`,`puid5`,`puid6`,`puid7`,`puid13`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TargetingDbModel value) {
        // rowId is bound as an integer with no null branch, unlike the eight text columns after
        // it.
        stmt.bindLong(1, value.getRowId());
        // Placeholders 2 to 9 follow the column order of the INSERT, so puid13 goes to index 9.
        bindNullable(stmt, 2, value.getPuid1());
        bindNullable(stmt, 3, value.getPuid2());
        bindNullable(stmt, 4, value.getPuid3());
        bindNullable(stmt, 5, value.getPuid4());
        bindNullable(stmt, 6, value.getPuid5());
        bindNullable(stmt, 7, value.getPuid6());
        bindNullable(stmt, 8, value.getPuid7());
        bindNullable(stmt, 9, value.getPuid13());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM targeting";
        return _query;
      }
    };
  }

  /**
   * Maps a null value to SQL NULL, since bindString rejects null; every text column is bound
   * through this helper.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final TargetingDbModel targeting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes one row inside a transaction; an existing row with the same key is replaced rather
      // than rejected.
      __insertionAdapterOfTargetingDbModel.insert(targeting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is released in finally whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}

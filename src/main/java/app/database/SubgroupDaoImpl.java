/*
 * Implements SubgroupDao with a shared DELETE statement for user_subgroup, run inside a
 * transaction and only off the main thread. The constructor also builds an insertion adapter that
 * maps a UserSubGroupDbModel to three columns, with its users list serialized to JSON by a
 * GradeListConverter.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.converter.GradeListConverter;
import app.model.db.UserSubGroupDbModel;

public final class SubgroupDaoImpl implements SubgroupDao {
  public final RoomDatabase __db;

  /**
   * Used only by the adapter's bind, to turn the users list into text for column 3.
   */
  public final GradeListConverter usersConverter = new GradeListConverter();

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public SubgroupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter is created but not kept; this DAO has no insert method.
    new EntityInsertionAdapter<UserSubGroupDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_subgroup` (`id_subgroup`,`nameGroup`,`users`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSubGroupDbModel value) {
        if (value.getIdSubGroup() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdSubGroup());
        }
        if (value.getNameGroup() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameGroup());
        }
        // A null converter result binds NULL in the users column.
        final String _tmp = usersConverter.toJson(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_subgroup";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    // assertNotMainThread rejects calls made on the main thread before any statement is acquired.
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends first and the statement is then released, both in finally, so the
      // shared statement returns even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}

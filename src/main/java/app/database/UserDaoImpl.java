/*
 * Backs a user table with Room: the constructor builds an insert-or-replace adapter for six user
 * fields and a shared DELETE statement, and clear() runs that delete in its own transaction. The
 * DELETE is compiled once per instance and reused by every clear() call, which borrows it and
 * hands it back.
 */
package app.database;

import androidx.room.RoomDatabase;

import app.model.db.UserDbModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class UserDaoImpl implements ClearableDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  @SuppressWarnings("unchecked")
  public UserDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter is created but not kept.
    new EntityInsertionAdapter<UserDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user` (`user_id`,`firstName`,`lastName`,`middleName`,`search`,`info`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserDbModel entity) {
        // Each of the six fields is bound to its placeholder position in the column order above,
        // and a null field becomes SQL NULL instead of being passed to bindString.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastName());
        }
        if (entity.getMiddleName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMiddleName());
        }
        if (entity.getSearch() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSearch());
        }
        if (entity.getInfo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getInfo());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    // Room's check runs before the statement is borrowed, so a failing check leaves the shared
    // statement untouched.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends and the statement is released even when the delete throws; if
      // setTransactionSuccessful has not run, the delete is rolled back.
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}

/*
 * Stores and reads UpdatesDbModel rows of the updates table, looked up by studentId, with Room.
 * insert writes the studentId and turns the latest and old lists into JSON text with a single
 * TeacherListConverter. Both reads run the same SELECT and rebuild the object in readFirst.
 * getUpdates returns null when nothing matches, while getUpdatesSingle defers the query until
 * subscription and turns that null into an error. insert and clear each run inside a transaction.
 */
package app.database;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.converter.TeacherListConverter;
import app.model.db.UpdateDbModel;
import app.model.db.UpdatesDbModel;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of UpdatesDao; the latest and old lists live in JSON columns.
 */
public final class UpdatesDaoImpl implements UpdatesDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UpdatesDbModel> __insertionAdapterOfUpdatesDbModel;

  /**
   * One converter serves both list columns, latest and old, in both directions.
   */
  public final TeacherListConverter updatesConverter = new TeacherListConverter();

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public UpdatesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdatesDbModel = new EntityInsertionAdapter<UpdatesDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `updates` (`studentId`,`latest`,`old`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdatesDbModel value) {
        // bindString rejects null, so a null studentId is stored as SQL NULL.
        if (value.getStudentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStudentId());
        }
        // latest and old are serialised separately with the same converter; a null result binds
        // NULL.
        final String _tmp = updatesConverter.toJson(value.getLatest());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = updatesConverter.toJson(value.getOld());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM updates";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UpdatesDbModel updates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes one row inside a transaction; a row that conflicts on a key is replaced instead of
      // failing the insert.
      __insertionAdapterOfUpdatesDbModel.insert(updates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UpdatesDbModel getUpdates(final String studentId) {
    final String _sql = "SELECT * FROM updates WHERE studentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null studentId binds NULL, which no row equals in SQL, so the result is then null.
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // readFirst gives the first matching row or null; the cursor and the pooled query are
      // released afterwards either way.
      return readFirst(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<UpdatesDbModel> getUpdatesSingle(final String studentId) {
    final String _sql = "SELECT * FROM updates WHERE studentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    // The query runs on each subscription with the same bound statement, which goes back to the
    // pool only when the Callable is finalized.
    return RxRoom.createSingle(new Callable<UpdatesDbModel>() {
      @Override
      public UpdatesDbModel call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final UpdatesDbModel _result = readFirst(_cursor);
          // A Single cannot emit null, so an empty result is an error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the first row of a SELECT * cursor, or returns null when there is none.
   */
  private UpdatesDbModel readFirst(final Cursor _cursor) {
    // Column positions are resolved by name before moving, so a missing column throws even when
    // there are no rows.
    final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
    final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
    final int _cursorIndexOfOld = CursorUtil.getColumnIndexOrThrow(_cursor, "old");
    final UpdatesDbModel _result;
    // moveToFirst is false for an empty cursor; any rows after the first are ignored.
    if(_cursor.moveToFirst()) {
      final String _tmpStudentId;
      _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
      final String _tmpLatest;
      _tmpLatest = _cursor.getString(_cursorIndexOfLatest);
      // The same converter that wrote latest and old at insert decodes their JSON here.
      final List<UpdateDbModel> _tmpLatest_1 = updatesConverter.fromJson(_tmpLatest);
      final String _tmpOld;
      _tmpOld = _cursor.getString(_cursorIndexOfOld);
      final List<UpdateDbModel> _tmpOld_1 = updatesConverter.fromJson(_tmpOld);
      _result = new UpdatesDbModel(_tmpStudentId,_tmpLatest_1,_tmpOld_1);
    } else {
      _result = null;
    }
    return _result;
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared DELETE statement and returns it in finally, even if the delete throws.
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

/*
 * Stores and reads StudentDbModel rows in the students table with Room, binding and reading five
 * text columns in one fixed order: id, fullName, lastName, firstName, studentClass. insertAll and
 * clear run inside a transaction. Both reads go through readAll, so the column mapping lives in
 * one place: getById keeps the first row, and getStudentList reruns the same read inside a
 * Flowable.
 */
package app.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.db.StudentDbModel;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of StudentDao over the students table.
 */
public final class StudentDaoImpl implements StudentDao {
  public final RoomDatabase __db;

  /**
   * Binds one StudentDbModel per execution of the INSERT OR REPLACE statement; placeholders 1 to 5
   * follow the column list.
   */
  public final EntityInsertionAdapter<StudentDbModel> __insertionAdapterOfStudentDbModel;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public StudentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudentDbModel = new EntityInsertionAdapter<StudentDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `students` (`id`,`fullName`,`lastName`,`firstName`,`studentClass`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentDbModel value) {
        // Each field is checked for null first because bindString rejects null; a null field is
        // stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getStudentClass() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStudentClass());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM students";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<StudentDbModel> students) {
    // Room's guard that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All students in the list are written in one transaction, so if one fails, the earlier ones
      // are rolled back too; an existing row that conflicts on a key is replaced rather than
      // rejected.
      __insertionAdapterOfStudentDbModel.insert(students);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public StudentDbModel getById(final String id) {
    final String _sql = "SELECT * FROM students WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so getById then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Reads every matching row through the shared readAll and keeps only the first; when nothing
      // matches the result is null.
      final List<StudentDbModel> _rows = readAll(_cursor);
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the table on subscription and again after every change to it.
   */
  @Override
  public Flowable<List<StudentDbModel>> getStudentList() {
    final String _sql = "SELECT * FROM students";
    // Zero arguments; the query is borrowed from the pool here and held for as long as the
    // Flowable's Callable lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run in a transaction. Only invalidations of the students
    // table trigger a re-read, and each re-read reuses the same statement.
    return RxRoom.createFlowable(__db, false, new String[]{"students"}, new Callable<List<StudentDbModel>>() {
      @Override
      public List<StudentDbModel> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when the Callable is finalized, because every re-read
      // needs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  private List<StudentDbModel> readAll(final Cursor _cursor) {
    // Looks each column up by name and throws IllegalArgumentException if the cursor lacks one.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
    final int _cursorIndexOfStudentClass = CursorUtil.getColumnIndexOrThrow(_cursor, "studentClass");
    final List<StudentDbModel> _result = new ArrayList<StudentDbModel>(_cursor.getCount());
    // moveToNext starts before the first row, so an empty cursor gives an empty list.
    while(_cursor.moveToNext()) {
      final StudentDbModel _item;
      final String _tmpId;
      _tmpId = _cursor.getString(_cursorIndexOfId);
      final String _tmpFullName;
      _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
      final String _tmpLastName;
      _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
      final String _tmpFirstName;
      _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
      final String _tmpStudentClass;
      _tmpStudentClass = _cursor.getString(_cursorIndexOfStudentClass);
      // Values go to the constructor in column order: id, fullName, lastName, firstName,
      // studentClass.
      _item = new StudentDbModel(_tmpId,_tmpFullName,_tmpLastName,_tmpFirstName,_tmpStudentClass);
      _result.add(_item);
    }
    return _result;
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared DELETE statement, or a new one if another caller holds it; finally returns
    // it even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes all students with one statement inside the transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}

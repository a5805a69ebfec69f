/*
 * Room DAO implementation for study periods: insertAll runs a REPLACE insert in a transaction, and
 * the two reads bind their arguments up front and run the SELECT on subscription, turning rows
 * into PeriodDbModel through readAll. clear empties the table with a reusable DELETE statement.
 * The insert binding and readAll use the same two converters, so a stored value reads back through
 * the inverse conversion.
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
import app.converter.DateConverter;
import app.converter.PeriodListConverter;
import app.model.db.PeriodDbModel;
import app.model.db.WeekDbModel;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of LessonDao over the periods table; dates are stored as timestamps and the
 * weeks as one JSON column.
 */
public final class LessonDaoImpl implements LessonDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PeriodDbModel> __insertionAdapterOfPeriodDbModel;

  public final DateConverter dateConverter = new DateConverter();

  public final PeriodListConverter weeksConverter = new PeriodListConverter();

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public LessonDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO; its SQL and its bind order must match, with placeholder n taking the nth
    // column listed.
    this.__insertionAdapterOfPeriodDbModel = new EntityInsertionAdapter<PeriodDbModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row clashing with an existing key deletes and replaces the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `periods` (`name`,`studentId`,`fullName`,`start`,`end`,`weeks`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PeriodDbModel value) {
        // bindString cannot take null, so each nullable field binds SQL NULL explicitly.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getStudentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStudentId());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
        // Dates are stored as the converter's Long; when it gives null, the column is NULL.
        final Long _tmp = dateConverter.toTimestamp(value.getStart());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1 = dateConverter.toTimestamp(value.getEnd());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final String _tmp_2 = weeksConverter.toJson(value.getWeeks());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    // One statement object is compiled and reused by each clear call through acquire and release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM periods";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PeriodDbModel> periods) {
    // Room forbids this blocking call inside a suspending transaction; the explicit transaction
    // makes the batch all-or-nothing, since endTransaction without setTransactionSuccessful rolls
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPeriodDbModel.insert(periods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The Single fails with EmptyResultSetException when the student has no period of that name.
   */
  @Override
  public Single<PeriodDbModel> getPeriod(final String studentId, final String name) {
    final String _sql = "SELECT * FROM periods WHERE studentId = ? AND name = ?";
    // The statement comes from Room's pool, sized for two arguments, and is returned to it in the
    // callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds NULL, and studentId = NULL is never true in SQL, so the Single then fails
    // with EmptyResultSetException.
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // createSingle runs the query on each subscription, not when getPeriod is called.
    return RxRoom.createSingle(new Callable<PeriodDbModel>() {
      @Override
      public PeriodDbModel call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PeriodDbModel> _rows = readAll(_cursor);
          // readAll reads every matching row; only the first is kept.
          final PeriodDbModel _result = _rows.isEmpty() ? null : _rows.get(0);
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
        // Release waits for garbage collection because the callable may run once per subscription.
        _statement.release();
      }
    });
  }

  /**
   * Emits the student's periods on subscription and again after every change to the table.
   */
  @Override
  public Flowable<List<PeriodDbModel>> observePeriods(final String studentId) {
    final String _sql = "SELECT * FROM periods WHERE studentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    // Room re-runs the callable whenever the periods table is invalidated; inTransaction is false,
    // so each run is a plain query.
    return RxRoom.createFlowable(__db, false, new String[]{"periods"}, new Callable<List<PeriodDbModel>>() {
      @Override
      public List<PeriodDbModel> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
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

  private List<PeriodDbModel> readAll(final Cursor _cursor) {
    // Column indices are resolved once per cursor by name; a missing column throws rather than
    // reading a wrong one.
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
    final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
    final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
    // Capacity comes from the row count to avoid growing the list.
    final List<PeriodDbModel> _result = new ArrayList<PeriodDbModel>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final PeriodDbModel _item;
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final String _tmpStudentId;
      _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
      final String _tmpFullName;
      _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
      final Long _tmp;
      // getLong would not report NULL, so isNull is checked first and a NULL date stays null
      // before conversion.
      if (_cursor.isNull(_cursorIndexOfStart)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfStart);
      }
      final Date _tmpStart = dateConverter.toDate(_tmp);
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfEnd)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
      }
      final Date _tmpEnd = dateConverter.toDate(_tmp_1);
      final String _tmpWeeks;
      _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
      // The JSON text is parsed back into the list of weeks by the same converter that wrote it.
      final List<WeekDbModel> _tmpWeeks_1 = weeksConverter.fromJson(_tmpWeeks);
      _item = new PeriodDbModel(_tmpName,_tmpStudentId,_tmpFullName,_tmpStart,_tmpEnd,_tmpWeeks_1);
      _result.add(_item);
    }
    return _result;
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to reuse even if the delete throws.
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

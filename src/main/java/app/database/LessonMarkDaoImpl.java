/*
 * Stores lesson mark rows in the lessonMarks table through Room and implements ScheduleDao. Writes
 * bind six columns, with the marks list turned into JSON text by a shared HomeworkListConverter.
 * Reads filter by student id and period days and run that JSON back through the same converter.
 * insertAll and clear each run inside their own database transaction. The query in observeByPair
 * is deferred until a subscriber arrives.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.converter.HomeworkListConverter;
import app.model.db.LessonMarksDbModel;
import app.model.db.MarkDbModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.Single;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonMarkDaoImpl implements ScheduleDao {
  // The Room database that every method uses for its transactions and queries.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by insertAll, so the insert SQL is set up a single
  // time per instance.
  public final EntityInsertionAdapter<LessonMarksDbModel> __insertionAdapterOfLessonMarksDbModel;

  // The same instance encodes marks in bind and decodes them in observeByPair, so stored JSON is
  // read back with the converter that wrote it.
  public final HomeworkListConverter __homeworkListConverter = new HomeworkListConverter();

  // The shared DELETE statement; clear acquires it and must release it so later calls can reuse
  // it.
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public LessonMarkDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLessonMarksDbModel = new EntityInsertionAdapter<LessonMarksDbModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique key overwrites it
        // instead of failing the batch.
        return "INSERT OR REPLACE INTO `lessonMarks` (`studentId`,`name`,`periodDays`,`average`,`averageConvert`,`marks`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LessonMarksDbModel value) {
        // Placeholders 1 to 6 follow the column list order; each nullable value is checked so that
        // an absent value is stored as SQL NULL.
        if (value.getStudentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getStudentId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getPeriodDays() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPeriodDays());
        }
        if (value.getAverage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAverage());
        }
        if (value.getAverageConvert() == null) {
          statement.bindNull(5);
        } else {
          // The Integer is unboxed and widened to a long for binding; the null case is handled
          // just above.
          statement.bindLong(5, value.getAverageConvert());
        }
        // The marks list is stored as one JSON text column; a null encoding is stored as NULL.
        final String _tmp = __homeworkListConverter.toJson(value.getMarks());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lessonMarks";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<LessonMarksDbModel> data) {
    // Room's guard, run before the blocking transaction starts.
    __db.assertNotSuspendingTransaction();
    // The whole list commits as one unit; if any row throws, setTransactionSuccessful is skipped
    // and endTransaction rolls everything back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLessonMarksDbModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<LessonMarksDbModel>> observeByPair(final String id, final String id2) {
    final String _sql = "SELECT * FROM lessonMarks WHERE studentId = ? AND periodDays = ?";
    // Takes a pooled query object sized for two arguments; it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds NULL, and in SQL `studentId = NULL` never matches, so the result is an empty
    // list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (id2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id2);
    }
    // The callable runs when the Single is subscribed, not when this method returns, so the bound
    // arguments must stay valid until then.
    return RxRoom.createSingle(new Callable<List<LessonMarksDbModel>>() {
      @Override
      public List<LessonMarksDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodDays");
          final int _cursorIndexOfAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "average");
          final int _cursorIndexOfAverageConvert = CursorUtil.getColumnIndexOrThrow(_cursor, "averageConvert");
          final int _cursorIndexOfMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "marks");
          // Presized to the row count; no matching rows gives an empty list, not an error.
          final List<LessonMarksDbModel> _result = new ArrayList<LessonMarksDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LessonMarksDbModel _item;
            final String _tmpStudentId;
            _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPeriodDays;
            _tmpPeriodDays = _cursor.getString(_cursorIndexOfPeriodDays);
            final String _tmpAverage;
            _tmpAverage = _cursor.getString(_cursorIndexOfAverage);
            final Integer _tmpAverageConvert;
            // getInt returns 0 for a NULL column, so this check keeps a missing value as null
            // rather than turning it into 0.
            if (_cursor.isNull(_cursorIndexOfAverageConvert)) {
              _tmpAverageConvert = null;
            } else {
              _tmpAverageConvert = _cursor.getInt(_cursorIndexOfAverageConvert);
            }
            final String _tmpMarks;
            _tmpMarks = _cursor.getString(_cursorIndexOfMarks);
            final List<MarkDbModel> _tmpMarkDbModel;
            // Reverses the toJson call made in bind, restoring the list of MarkDbModel.
            _tmpMarkDbModel = __homeworkListConverter.fromJson(_tmpMarks);
            _item = new LessonMarksDbModel(_tmpStudentId,_tmpName,_tmpPeriodDays,_tmpAverage,_tmpAverageConvert,_tmpMarkDbModel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is collected, so it stays bound
      // for every subscription to the same Single.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is handed back even if the delete throws.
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

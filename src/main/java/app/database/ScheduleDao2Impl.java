/*
 * Maps ScheduleDbModel objects to and from the schedule table with Room. Each write binds five
 * columns and turns the lesson and extra-lesson lists into JSON text with the two converters. Each
 * read runs SELECT * and rebuilds objects in readAll, using the same converters in reverse. The
 * insert and the delete run inside a database transaction, so a failure rolls the whole call back.
 * Both reads share one query text and binding: the blocking one runs at once, while the Single one
 * runs each time it is subscribed.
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
import app.converter.LessonListConverter;
import app.converter.SubjectListConverter;
import app.model.db.ExtraLessonDbModel;
import app.model.db.LessonDbModel;
import app.model.db.ScheduleDbModel;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ScheduleDao2; a day's lessons and extra lessons live in JSON columns.
 */
public final class ScheduleDao2Impl implements ScheduleDao2 {
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the bind step used for every row; its placeholders
   * are numbered 1 to 5 in the order of the column list.
   */
  public final EntityInsertionAdapter<ScheduleDbModel> __insertionAdapterOfScheduleDbModel;

  /**
   * One converter instance per DAO writes the lessons column with toJson and reads it back with
   * fromJson, so the two directions must stay in step.
   */
  public final LessonListConverter lessonsConverter = new LessonListConverter();

  public final SubjectListConverter extraLessonsConverter = new SubjectListConverter();

  /**
   * Shared statement for the delete; acquire and release let clear() reuse one compiled statement
   * across calls.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public ScheduleDao2Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleDbModel = new EntityInsertionAdapter<ScheduleDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `schedule` (`dayDate`,`studentId`,`dayName`,`lessons`,`extraLessons`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleDbModel value) {
        // The Android framework's bindString rejects null, so each nullable text value is bound as
        // SQL NULL instead.
        if (value.getDayDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDayDate());
        }
        if (value.getStudentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStudentId());
        }
        if (value.getDayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDayName());
        }
        // The list goes through the converter first; the text it yields fills the lessons column,
        // or NULL if it yields null.
        final String _tmp = lessonsConverter.toJson(value.getLessons());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = extraLessonsConverter.toJson(value.getExtraLessons());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ScheduleDbModel> schedules) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per list element. If any row throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
      // written, so for a list of three where the second fails, none is stored.
      __insertionAdapterOfScheduleDbModel.insert(schedules);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ScheduleDbModel> getByStudent(final String studentId) {
    final String _sql = "SELECT * FROM schedule WHERE studentId = ?";
    // Borrows a pooled query with room for one argument; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null studentId binds NULL, and since studentId = NULL is never true in SQL, the result is
    // then an empty list.
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<ScheduleDbModel>> observeByStudent(final String studentId) {
    final String _sql = "SELECT * FROM schedule WHERE studentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    // The Callable captures the bound statement and reuses it on every subscription; it goes back
    // to Room's pool only when the Callable is finalized, not after each run.
    return RxRoom.createSingle(new Callable<List<ScheduleDbModel>>() {
      @Override
      public List<ScheduleDbModel> call() {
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

  /**
   * Reads every row of a SELECT * cursor; no rows gives an empty list.
   */
  private List<ScheduleDbModel> readAll(final Cursor _cursor) {
    // Column positions are looked up by name once, before the loop; a missing column throws
    // IllegalArgumentException rather than reading the wrong data.
    final int _cursorIndexOfDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dayDate");
    final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
    final int _cursorIndexOfDayName = CursorUtil.getColumnIndexOrThrow(_cursor, "dayName");
    final int _cursorIndexOfLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "lessons");
    final int _cursorIndexOfExtraLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "extraLessons");
    // getCount presizes the list to the number of rows.
    final List<ScheduleDbModel> _result = new ArrayList<ScheduleDbModel>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final ScheduleDbModel _item;
      final String _tmpDayDate;
      _tmpDayDate = _cursor.getString(_cursorIndexOfDayDate);
      final String _tmpStudentId;
      _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
      final String _tmpDayName;
      _tmpDayName = _cursor.getString(_cursorIndexOfDayName);
      final String _tmpLessons;
      _tmpLessons = _cursor.getString(_cursorIndexOfLessons);
      // The same converter that wrote the JSON text turns it back into model objects.
      final List<LessonDbModel> _tmpLessons_1 = lessonsConverter.fromJson(_tmpLessons);
      final String _tmpExtraLessons;
      _tmpExtraLessons = _cursor.getString(_cursorIndexOfExtraLessons);
      final List<ExtraLessonDbModel> _tmpExtraLessons_1 = extraLessonsConverter.fromJson(_tmpExtraLessons);
      _item = new ScheduleDbModel(_tmpDayDate,_tmpStudentId,_tmpDayName,_tmpLessons_1,_tmpExtraLessons_1);
      _result.add(_item);
    }
    return _result;
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, or a fresh one if another caller holds it;
    // release in finally returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row for every student; the row count it returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}

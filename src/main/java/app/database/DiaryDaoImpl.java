/*
 * Writes and reads diary rows for DiaryDao through a RoomDatabase. insertAll binds five string
 * columns plus the lesson list, serialized to JSON by an AttachmentListConverter, into an INSERT
 * OR REPLACE run in one transaction. observeByStudent binds the student id immediately and returns
 * an RxJava Single that runs the SELECT when subscribed, mapping each row back and parsing the
 * lessons JSON. clear deletes every row through a shared statement.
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
import app.converter.AttachmentListConverter;
import app.model.db.DiaryDbModel;
import app.model.db.DiaryLessonDbModel;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DiaryDaoImpl implements DiaryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DiaryDbModel> __insertionAdapterOfDiaryDbModel;

  /**
   * Used in both directions: toJson when binding column 6, fromJson when reading the diaryLessons
   * column.
   */
  public final AttachmentListConverter lessonsConverter = new AttachmentListConverter();

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public DiaryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiaryDbModel = new EntityInsertionAdapter<DiaryDbModel>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders, matching bind indexes 1 to 6 below in order.
        return "INSERT OR REPLACE INTO `diary` (`dayDate`,`studentId`,`dayName`,`alert`,`holidayName`,`diaryLessons`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiaryDbModel value) {
        // Each string field binds SQL NULL when null and text otherwise, always at its fixed
        // index.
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
        if (value.getAlert() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlert());
        }
        if (value.getHolidayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHolidayName());
        }
        // The day's lessons share one text column as JSON; a null converter result stores NULL.
        final String _tmp = lessonsConverter.toJson(value.getDiaryLessons());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM diary";
        return _query;
      }
    };
  }

  /**
   * All rows go in one transaction; if any insert throws, setTransactionSuccessful is skipped and
   * the batch rolls back.
   */
  @Override
  public void insertAll(final List<DiaryDbModel> lessons) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiaryDbModel.insert(lessons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A null studentId binds NULL, and studentId = NULL matches no row, so the Single then emits an
   * empty list.
   */
  @Override
  public Single<List<DiaryDbModel>> observeByStudent(final String studentId) {
    final String _sql = "SELECT * FROM diary WHERE studentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    // The query runs when the Single is subscribed. No matching rows gives an empty list rather
    // than an error.
    return RxRoom.createSingle(new Callable<List<DiaryDbModel>>() {
      @Override
      public List<DiaryDbModel> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dayDate");
          final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
          final int _cursorIndexOfDayName = CursorUtil.getColumnIndexOrThrow(_cursor, "dayName");
          final int _cursorIndexOfAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "alert");
          final int _cursorIndexOfHolidayName = CursorUtil.getColumnIndexOrThrow(_cursor, "holidayName");
          final int _cursorIndexOfDiaryLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryLessons");
          // Presized from the row count. One DiaryDbModel is added per row in cursor order, and
          // the SELECT has no ORDER BY, so the query does not fix that order.
          final List<DiaryDbModel> _result = new ArrayList<DiaryDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiaryDbModel _item;
            final String _tmpDayDate;
            _tmpDayDate = _cursor.getString(_cursorIndexOfDayDate);
            final String _tmpStudentId;
            _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
            final String _tmpDayName;
            _tmpDayName = _cursor.getString(_cursorIndexOfDayName);
            final String _tmpAlert;
            _tmpAlert = _cursor.getString(_cursorIndexOfAlert);
            final String _tmpHolidayName;
            _tmpHolidayName = _cursor.getString(_cursorIndexOfHolidayName);
            final String _tmpDiaryLessons;
            _tmpDiaryLessons = _cursor.getString(_cursorIndexOfDiaryLessons);
            // The lesson list is rebuilt from the stored JSON; a NULL column hands null to the
            // converter.
            final List<DiaryLessonDbModel> _tmpDiaryLessons_1 = lessonsConverter.fromJson(_tmpDiaryLessons);
            _item = new DiaryDbModel(_tmpDayDate,_tmpStudentId,_tmpDayName,_tmpAlert,_tmpHolidayName,_tmpDiaryLessons_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement is kept until finalize.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public void clear() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released, and both steps sit in finally, so a
      // failed delete still returns the statement.
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}

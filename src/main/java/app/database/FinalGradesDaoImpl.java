/*
 * Persists final grades for FinalGradesDao as rows of a student id plus a subject list, serialized
 * to JSON by a ScheduleListConverter. insertAll binds both columns into an INSERT OR REPLACE
 * inside one transaction. getAllFinalGrades returns an RxJava Single that reads every row when
 * subscribed and parses the subjects back. clear deletes every row through a shared statement, and
 * the blocking methods assert they are off the main thread.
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
import app.converter.ScheduleListConverter;
import app.model.db.FinalGradesDbModel;
import app.model.db.SubjectDbModel;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FinalGradesDaoImpl implements FinalGradesDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FinalGradesDbModel> __insertionAdapterOfFinalGradesDbModel;

  /**
   * Turns the list of SubjectDbModel into JSON text for column 2, and back again when reading.
   */
  public final ScheduleListConverter subjectsConverter = new ScheduleListConverter();

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public FinalGradesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFinalGradesDbModel = new EntityInsertionAdapter<FinalGradesDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `finalGrades` (`studentId`,`subjects`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FinalGradesDbModel value) {
        // A null student id binds SQL NULL; otherwise it is bound as text at index 1.
        if (value.getStudentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStudentId());
        }
        // A null converter result stores NULL in the subjects column.
        final String _tmp = subjectsConverter.toJson(value.getSubjects());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM finalGrades";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<FinalGradesDbModel> lessons) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction and rolled back if any row fails.
      __insertionAdapterOfFinalGradesDbModel.insert(lessons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<FinalGradesDbModel>> getAllFinalGrades() {
    final String _sql = "SELECT * FROM finalGrades";
    // No placeholders, so zero bind arguments. The statement is kept until the Callable below is
    // finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FinalGradesDbModel>>() {
      @Override
      public List<FinalGradesDbModel> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
          final int _cursorIndexOfSubjects = CursorUtil.getColumnIndexOrThrow(_cursor, "subjects");
          // An empty table yields an empty list rather than an error.
          final List<FinalGradesDbModel> _result = new ArrayList<FinalGradesDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FinalGradesDbModel _item;
            final String _tmpStudentId;
            _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
            final String _tmpSubjects;
            _tmpSubjects = _cursor.getString(_cursorIndexOfSubjects);
            // Subjects are parsed from the stored JSON; a NULL column hands null to the converter.
            final List<SubjectDbModel> _tmpSubjects_1 = subjectsConverter.fromJson(_tmpSubjects);
            _item = new FinalGradesDbModel(_tmpStudentId,_tmpSubjects_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the pooled query is released in finalize.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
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
      __db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement returns even if the
      // delete fails.
      __preparedStmtOfClear.release(_stmt);
    }
  }
}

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonMarkDaoImpl implements ScheduleDao {
  public final RoomDatabase __db;

  public final b1.b_2<LessonMarksDbModel> __insertionAdapterOfLessonMarksDbModel;

  public final HomeworkListConverter __homeworkListConverter = new HomeworkListConverter();

  public final b1.h_2 __preparedStmtOfClear;

  public LessonMarkDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLessonMarksDbModel = new b1.b_2<LessonMarksDbModel>(__db) {
      @Override
      public String d() {
        // Upsert: a row that clashes with an existing key replaces it, so re-inserting the same
        // data leaves one copy.
        return "INSERT OR REPLACE INTO `lessonMarks` (`studentId`,`name`,`periodDays`,`average`,`averageConvert`,`marks`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void g(final e1.f_2 statement, final LessonMarksDbModel value) {
        // Each nullable field binds SQL NULL instead of a value; parameter positions 1-6 follow
        // the column list above.
        if (value.f() == null) {
          statement.C(1);
        } else {
          statement.s(1, value.f());
        }
        if (value.d() == null) {
          statement.C(2);
        } else {
          statement.s(2, value.d());
        }
        if (value.e() == null) {
          statement.C(3);
        } else {
          statement.s(3, value.e());
        }
        if (value.a() == null) {
          statement.C(4);
        } else {
          statement.s(4, value.a());
        }
        if (value.b() == null) {
          statement.C(5);
        } else {
          // Only the averageConvert slot is bound through a separate numeric setter; the others
          // are bound as strings.
          statement.a0(5, value.b());
        }
        // The mark list is stored as a single string column; a null from the converter is stored
        // as NULL.
        final String _tmp = __homeworkListConverter.a(value.c());
        if (_tmp == null) {
          statement.C(6);
        } else {
          statement.s(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfClear = new b1.h_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM lessonMarks";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<LessonMarksDbModel> data) {
    // The insert and its commit run in one transaction, so a failure partway leaves none of the
    // list written.
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfLessonMarksDbModel.h(data);
      __db.t();
    } finally {
      // Ending the transaction in finally rolls it back when the success mark was never reached.
      __db.g();
    }
  }

  @Override
  public ge.t_2<List<LessonMarksDbModel>> observeByPair(final String id, final String id2) {
    // Both parameters must match; a null argument binds NULL, and "= NULL" matches no row in SQL.
    final String _sql = "SELECT * FROM lessonMarks WHERE studentId = ? AND periodDays = ?";
    final b1.e_2 _statement = b1.e_2.g(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.C(_argIndex);
    } else {
      _statement.s(_argIndex, id);
    }
    _argIndex = 2;
    if (id2 == null) {
      _statement.C(_argIndex);
    } else {
      _statement.s(_argIndex, id2);
    }
    // The query runs lazily on each subscription and emits a single list, empty when no row
    // matches.
    return RxRoom.createSingle(new Callable<List<LessonMarksDbModel>>() {
      @Override
      public List<LessonMarksDbModel> call() throws Exception {
        final Cursor _cursor = d1.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStudentId = d1.b_2.b(_cursor, "studentId");
          final int _cursorIndexOfName = d1.b_2.b(_cursor, "name");
          final int _cursorIndexOfPeriodDays = d1.b_2.b(_cursor, "periodDays");
          final int _cursorIndexOfAverage = d1.b_2.b(_cursor, "average");
          final int _cursorIndexOfAverageConvert = d1.b_2.b(_cursor, "averageConvert");
          final int _cursorIndexOfMarks = d1.b_2.b(_cursor, "marks");
          // Capacity is the row count, so the list never needs to grow while filling.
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
            // The column is checked for NULL first because getInt would turn NULL into 0.
            if (_cursor.isNull(_cursorIndexOfAverageConvert)) {
              _tmpAverageConvert = null;
            } else {
              _tmpAverageConvert = _cursor.getInt(_cursorIndexOfAverageConvert);
            }
            final String _tmpMarks;
            _tmpMarks = _cursor.getString(_cursorIndexOfMarks);
            final List<MarkDbModel> _tmpMarkDbModel;
            _tmpMarkDbModel = __homeworkListConverter.b(_tmpMarks);
            _item = new LessonMarksDbModel(_tmpStudentId,_tmpName,_tmpPeriodDays,_tmpAverage,_tmpAverageConvert,_tmpMarkDbModel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a converter throws while building a row.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound statement is released only when the Callable is collected, since every
        // subscription reuses it.
        _statement.Q();
      }
    });
  }

  @Override
  public void clear() {
    __db.b();
    // The shared prepared statement is acquired before the transaction and handed back in finally.
    final e1.f_2 _stmt = __preparedStmtOfClear.a();
    __db.c();
    try {
      _stmt.w();
      __db.t();
    } finally {
      __db.g();
      // The statement is returned after the transaction ends, so it is released on both success
      // and failure.
      __preparedStmtOfClear.f(_stmt);
    }
  }
}

/*
 * Stores and reads announcement rows for AnnouncementDao through a RoomDatabase. Writes use one
 * shared insertion adapter that flattens each AnnouncementDbModel into sixteen columns: dates
 * become longs through DateConverter, the file list becomes JSON through FileListConverter,
 * booleans become 1 or 0, and the sender's six fields fill columns 11 to 16. The three read
 * methods apply the same SELECT * mapping in reverse, and rebuild the sender only when at least
 * one of its columns is non-null. findById, getAll and the write methods assert they are off the
 * main thread, while observeById defers its query into an RxJava Single.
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
import app.converter.FileListConverter;
import app.model.db.AnnouncementDbModel;
import app.model.db.FileDbModel;
import app.model.db.UserDbModel;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class AnnouncementDaoImpl implements AnnouncementDao {
  /**
   * Every method runs its transactions and queries through this one database handle.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert and insertAll. The column order in its
   * SQL must match the bind indexes used in bind.
   */
  public final EntityInsertionAdapter<AnnouncementDbModel> __insertionAdapterOfAnnouncementDbModel;

  /**
   * The same converter serves both directions: toTimestamp when binding and toDate when reading a
   * row back.
   */
  public final DateConverter dateConverter = new DateConverter();

  /**
   * Used in both directions: toJson when binding column 10, fromJson when reading that column
   * back.
   */
  public final FileListConverter filesConverter = new FileListConverter();

  /**
   * Holds a reusable compiled DELETE; callers must acquire it before each use and release it
   * afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public AnnouncementDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnnouncementDbModel = new EntityInsertionAdapter<AnnouncementDbModel>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders, one per column in the listed order; user_id through info hold the
        // flattened sender.
        return "INSERT OR REPLACE INTO `announcement` (`announcementId`,`subject`,`text`,`shortText`,`dateTo`,`dateFrom`,`usersTo`,`isRead`,`hasFilesOrResources`,`filesAndResources`,`user_id`,`firstName`,`lastName`,`middleName`,`search`,`info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnnouncementDbModel value) {
        // Each nullable string field follows the same rule: null binds SQL NULL, anything else
        // binds as text at its fixed index.
        if (value.getAnnouncementId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAnnouncementId());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        if (value.getShortText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortText());
        }
        // dateTo goes into column 5 as whatever long DateConverter produces; a null converter
        // result binds NULL.
        final Long _tmp = dateConverter.toTimestamp(value.getDateTo());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1 = dateConverter.toTimestamp(value.getDateFrom());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getUsersTo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUsersTo());
        }
        // SQLite stores these flags as integers, so isRead true binds 1 at index 8 and false binds
        // 0. These primitives can never be null.
        final int _tmp_2 = value.isRead() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.getHasFilesOrResources() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        // The whole list of files and resources is serialized into one text column rather than
        // separate rows.
        final String _tmp_4 = filesConverter.toJson(value.getFilesAndResources());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        // The sender is stored as six columns of this same row, not as a separate table row.
        final UserDbModel _tmpUserFrom = value.getUserFrom();
        if (_tmpUserFrom != null) {
          if (_tmpUserFrom.getUserId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUserFrom.getUserId());
          }
          if (_tmpUserFrom.getFirstName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUserFrom.getFirstName());
          }
          if (_tmpUserFrom.getLastName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpUserFrom.getLastName());
          }
          if (_tmpUserFrom.getMiddleName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpUserFrom.getMiddleName());
          }
          if (_tmpUserFrom.getSearch() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpUserFrom.getSearch());
          }
          if (_tmpUserFrom.getInfo() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpUserFrom.getInfo());
          }
        } else {
          // With no sender, all six sender columns are NULL, so reading the row back yields a null
          // sender.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    // Shared DELETE statement: acquire hands out the compiled statement, and release makes it
    // available for the next call.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM announcement";
        return _query;
      }
    };
  }

  /**
   * Inserts every announcement in one transaction. setTransactionSuccessful is reached only after
   * the last row is inserted, so any failure rolls back the whole batch. An empty list commits an
   * empty transaction.
   */
  @Override
  public void insertAll(final List<AnnouncementDbModel> nominalDbModels) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnnouncementDbModel.insert(nominalDbModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first matching row, or null when none matches. A null id binds SQL NULL, and
   * announcementId = NULL is never true, so the result is then always null.
   */
  @Override
  public AnnouncementDbModel findById(final String announcementId) {
    final String _sql = "SELECT * FROM announcement WHERE announcementId = ?";
    // Room pools RoomSQLiteQuery objects, so this one must be released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (announcementId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, announcementId);
    }
    __db.assertNotMainThread();
    // Runs synchronously on the caller's thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once; a missing column throws before any row is
      // read.
      final int _cursorIndexOfAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final int _cursorIndexOfUsersTo = CursorUtil.getColumnIndexOrThrow(_cursor, "usersTo");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfHasFilesOrResources = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFilesOrResources");
      final int _cursorIndexOfFilesAndResources = CursorUtil.getColumnIndexOrThrow(_cursor, "filesAndResources");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final AnnouncementDbModel _result;
      // Only the first row is mapped; any further matches are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpAnnouncementId;
        _tmpAnnouncementId = _cursor.getString(_cursorIndexOfAnnouncementId);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpShortText;
        _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
        final Long _tmp;
        // isNull is checked first because getLong cannot report NULL; a NULL column reaches
        // DateConverter as a null Long.
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateTo);
        }
        final Date _tmpDateTo = dateConverter.toDate(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDateFrom);
        }
        final Date _tmpDateFrom = dateConverter.toDate(_tmp_1);
        final String _tmpUsersTo;
        _tmpUsersTo = _cursor.getString(_cursorIndexOfUsersTo);
        final boolean _tmpIsRead;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
        // Any non-zero integer reads as true, so a stored 1 gives true and 0 gives false.
        _tmpIsRead = _tmp_2 != 0;
        final boolean _tmpHasFilesOrResources;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasFilesOrResources);
        _tmpHasFilesOrResources = _tmp_3 != 0;
        final String _tmpFilesAndResources;
        _tmpFilesAndResources = _cursor.getString(_cursorIndexOfFilesAndResources);
        // FileListConverter rebuilds the list from the stored JSON text. The text is null when the
        // column was NULL, and the converter decides what that yields.
        final List<FileDbModel> _tmpFilesAndResources_1 = filesConverter.fromJson(_tmpFilesAndResources);
        final UserDbModel _tmpUserFrom;
        // The sender is rebuilt if at least one of its six columns is non-null. For example, a row
        // with only firstName set yields a UserDbModel with that name and five nulls, while six
        // NULLs yield a null sender.
        if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfMiddleName) && _cursor.isNull(_cursorIndexOfSearch) && _cursor.isNull(_cursorIndexOfInfo))) {
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpFirstName;
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmpLastName;
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          final String _tmpMiddleName;
          _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
          final String _tmpSearch;
          _tmpSearch = _cursor.getString(_cursorIndexOfSearch);
          final String _tmpInfo;
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
          _tmpUserFrom = new UserDbModel(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpSearch,_tmpInfo);
        } else {
          _tmpUserFrom = null;
        }
        // Argument order differs from column order here: the constructor takes userFrom before
        // usersTo.
        _result = new AnnouncementDbModel(_tmpAnnouncementId,_tmpSubject,_tmpText,_tmpShortText,_tmpDateTo,_tmpDateFrom,_tmpUserFrom,_tmpUsersTo,_tmpIsRead,_tmpHasFilesOrResources,_tmpFilesAndResources_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every announcement ordered by dateFrom descending; an empty table gives an empty list,
   * never null. In SQLite's descending order, rows with a NULL dateFrom come last.
   */
  @Override
  public List<AnnouncementDbModel> getAll() {
    final String _sql = "SELECT * FROM announcement ORDER BY dateFrom DESC";
    // Zero bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final int _cursorIndexOfUsersTo = CursorUtil.getColumnIndexOrThrow(_cursor, "usersTo");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfHasFilesOrResources = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFilesOrResources");
      final int _cursorIndexOfFilesAndResources = CursorUtil.getColumnIndexOrThrow(_cursor, "filesAndResources");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      // Sized from the cursor's row count so the list does not grow while rows are read.
      final List<AnnouncementDbModel> _result = new ArrayList<AnnouncementDbModel>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and adds nothing
      // on an empty result.
      while(_cursor.moveToNext()) {
        final AnnouncementDbModel _item;
        final String _tmpAnnouncementId;
        _tmpAnnouncementId = _cursor.getString(_cursorIndexOfAnnouncementId);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpShortText;
        _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateTo);
        }
        // As in findById, a NULL dateTo becomes a null Long before conversion.
        final Date _tmpDateTo = dateConverter.toDate(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDateFrom);
        }
        final Date _tmpDateFrom = dateConverter.toDate(_tmp_1);
        final String _tmpUsersTo;
        _tmpUsersTo = _cursor.getString(_cursorIndexOfUsersTo);
        final boolean _tmpIsRead;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_2 != 0;
        final boolean _tmpHasFilesOrResources;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasFilesOrResources);
        _tmpHasFilesOrResources = _tmp_3 != 0;
        final String _tmpFilesAndResources;
        _tmpFilesAndResources = _cursor.getString(_cursorIndexOfFilesAndResources);
        final List<FileDbModel> _tmpFilesAndResources_1 = filesConverter.fromJson(_tmpFilesAndResources);
        final UserDbModel _tmpUserFrom;
        // Same all-NULL test as findById: a row with no sender columns set gives a null sender.
        if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfMiddleName) && _cursor.isNull(_cursorIndexOfSearch) && _cursor.isNull(_cursorIndexOfInfo))) {
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpFirstName;
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmpLastName;
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          final String _tmpMiddleName;
          _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
          final String _tmpSearch;
          _tmpSearch = _cursor.getString(_cursorIndexOfSearch);
          final String _tmpInfo;
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
          _tmpUserFrom = new UserDbModel(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpSearch,_tmpInfo);
        } else {
          _tmpUserFrom = null;
        }
        _item = new AnnouncementDbModel(_tmpAnnouncementId,_tmpSubject,_tmpText,_tmpShortText,_tmpDateTo,_tmpDateFrom,_tmpUserFrom,_tmpUsersTo,_tmpIsRead,_tmpHasFilesOrResources,_tmpFilesAndResources_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs in finally, so the pooled query returns even if mapping a row fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every announcement inside a transaction. The shared statement is released only after
   * the transaction ends, and in finally, so a failure still returns it.
   */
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
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Binds the id immediately but runs the query only when the Single is subscribed. When no row
   * matches, the Single fails with EmptyResultSetException instead of emitting a value.
   */
  @Override
  public Single<AnnouncementDbModel> observeById(final String announcementId) {
    final String _sql = "SELECT * FROM announcement WHERE announcementId = ?";
    // The bound statement is captured by the Callable below and outlives this method; it is
    // released from the Callable's finalize, not after the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (announcementId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, announcementId);
    }
    return RxRoom.createSingle(new Callable<AnnouncementDbModel>() {
      @Override
      public AnnouncementDbModel call() {
        // This runs on whatever thread subscribes to the Single.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementId");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfUsersTo = CursorUtil.getColumnIndexOrThrow(_cursor, "usersTo");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfHasFilesOrResources = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFilesOrResources");
          final int _cursorIndexOfFilesAndResources = CursorUtil.getColumnIndexOrThrow(_cursor, "filesAndResources");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
          final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final AnnouncementDbModel _result;
          if (_cursor.moveToFirst()) {
            final String _tmpAnnouncementId;
            _tmpAnnouncementId = _cursor.getString(_cursorIndexOfAnnouncementId);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpShortText;
            _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDateTo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateTo);
            }
            final Date _tmpDateTo = dateConverter.toDate(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateFrom);
            }
            final Date _tmpDateFrom = dateConverter.toDate(_tmp_1);
            final String _tmpUsersTo;
            _tmpUsersTo = _cursor.getString(_cursorIndexOfUsersTo);
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final boolean _tmpHasFilesOrResources;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasFilesOrResources);
            _tmpHasFilesOrResources = _tmp_3 != 0;
            final String _tmpFilesAndResources;
            _tmpFilesAndResources = _cursor.getString(_cursorIndexOfFilesAndResources);
            final List<FileDbModel> _tmpFilesAndResources_1 = filesConverter.fromJson(_tmpFilesAndResources);
            final UserDbModel _tmpUserFrom;
            if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfMiddleName) && _cursor.isNull(_cursorIndexOfSearch) && _cursor.isNull(_cursorIndexOfInfo))) {
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              final String _tmpMiddleName;
              _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
              final String _tmpSearch;
              _tmpSearch = _cursor.getString(_cursorIndexOfSearch);
              final String _tmpInfo;
              _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
              _tmpUserFrom = new UserDbModel(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpSearch,_tmpInfo);
            } else {
              _tmpUserFrom = null;
            }
            _result = new AnnouncementDbModel(_tmpAnnouncementId,_tmpSubject,_tmpText,_tmpShortText,_tmpDateTo,_tmpDateFrom,_tmpUserFrom,_tmpUsersTo,_tmpIsRead,_tmpHasFilesOrResources,_tmpFilesAndResources_1);
          } else {
            _result = null;
          }
          // Turns the no-row case into an error carrying the SQL text, e.g. "Query returned empty
          // result set: SELECT * FROM announcement WHERE announcementId = ?".
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound so the Callable can still
          // use it.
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

  /**
   * Single-row counterpart of insertAll using the same adapter, so a row clashing on the key is
   * replaced. It also runs inside its own transaction.
   */
  @Override
  public void insert(final AnnouncementDbModel nominalDbModels) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnnouncementDbModel.insert(nominalDbModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

/*
 * Stores MessageDbModel rows in the message table through Room. Writes flatten each message: the
 * date becomes a timestamp, recipients and files become JSON, the folder type becomes a string,
 * flags become 0 or 1 and the sender is spread across six embedded columns. The three read methods
 * turn rows back into models with the same converter instances. findById returns null when no row
 * matches, observeById signals EmptyResultSetException, and findByFolderType returns newest first.
 * insert, insertAll and clear each run inside their own transaction.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.converter.DateConverter;
import app.converter.EnumConverter;
import app.converter.MarkListConverter;
import app.converter.UserConverter;
import messages.MessageFolderType;
import app.model.db.FileDbModel;
import app.model.db.MessageDbModel;
import app.model.db.UserDbModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.Single;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EmptyResultSetException;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDaoImpl implements MessageDao {
  // The Room database that every method uses for its transactions and queries.
  public final RoomDatabase __db;

  // Shared by insert and insertAll, so both write through the same 16-column statement.
  public final EntityInsertionAdapter<MessageDbModel> __insertionAdapterOfMessageDbModel;

  // Turns Date into a Long timestamp on write and back into a Date on read.
  public final DateConverter __dateConverter = new DateConverter();

  // Encodes the usersTo recipient list as JSON text and decodes it on read.
  public final UserConverter __userConverter = new UserConverter();

  // Used both to store the folder type and to bind the findByFolderType argument, so the filter
  // compares the same string form that was written.
  public final EnumConverter __messageFolderTypeConverter = new EnumConverter();

  // Encodes and decodes the filesAndResources list; writes and reads share this one instance.
  public final MarkListConverter __listConverter = new MarkListConverter();

  // The shared DELETE statement; clear acquires it and releases it after each use.
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public MessageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageDbModel = new EntityInsertionAdapter<MessageDbModel>(__db) {
      @Override
      public String createQuery() {
        // The first ten placeholders are the message's own fields; 11 to 16 are the sender's
        // embedded fields, user_id through info. A row that clashes on a unique key is replaced
        // rather than rejected.
        return "INSERT OR REPLACE INTO `message` (`messageId`,`subject`,`text`,`shortText`,`date`,`usersTo`,`isRead`,`hasFilesOrResources`,`messageFolderType`,`filesAndResources`,`user_id`,`firstName`,`lastName`,`middleName`,`search`,`info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final MessageDbModel value) {
        // Nullable strings are checked one by one so that absent values become SQL NULL at their
        // fixed positions.
        if (value.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getMessageId());
        }
        if (value.getSubject() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSubject());
        }
        if (value.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getText());
        }
        if (value.getShortText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getShortText());
        }
        final Long _tmp;
        // The date is stored as a number so that the ORDER BY date in findByFolderType sorts it
        // numerically; a null result is stored as NULL.
        _tmp = __dateConverter.toTimestamp(value.getDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final String _tmp_1;
        // Recipients are stored as one JSON text column, not as separate rows.
        _tmp_1 = __userConverter.toJson(value.getUsersTo());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final int _tmp_2;
        // isRead is a primitive boolean, so it needs no null check; true is stored as 1 and false
        // as 0, and reads treat any nonzero value as true.
        _tmp_2 = value.isRead() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3;
        // Stored as 1 or 0 in the same way as isRead.
        _tmp_3 = value.getHasFilesOrResources() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        final String _tmp_4;
        // The string form written here is the value findByFolderType later compares against.
        _tmp_4 = __messageFolderTypeConverter.folderTypeToString(value.getMessageFolderType());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_4);
        }
        final String _tmp_5;
        // The files and resources list is stored as JSON text in column 10.
        _tmp_5 = __listConverter.toJson(value.getFilesAndResources());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_5);
        }
        // Embedded sender columns 11-16 are all bound as null when there is no sender
        final UserDbModel _tmpFrom = value.getUserFrom();
        // On read a sender is rebuilt only if at least one of the six columns is non-null, so a
        // sender whose six fields are all null reads back as no sender at all.
        if (_tmpFrom != null) {
          if (_tmpFrom.getUserId() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpFrom.getUserId());
          }
          if (_tmpFrom.getFirstName() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpFrom.getFirstName());
          }
          if (_tmpFrom.getLastName() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpFrom.getLastName());
          }
          if (_tmpFrom.getMiddleName() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpFrom.getMiddleName());
          }
          if (_tmpFrom.getSearch() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpFrom.getSearch());
          }
          if (_tmpFrom.getInfo() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpFrom.getInfo());
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every message row, whatever its folder.
        final String _query = "DELETE FROM message";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<MessageDbModel> messageList) {
    // The whole list commits as one unit; a failure on any row skips setTransactionSuccessful and
    // rolls back the batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageDbModel.insert(messageList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<MessageDbModel> observeById(final String messageId) {
    // Same lookup as findById, but wrapped in a Single that runs the query on subscription.
    final String _sql = "SELECT * FROM message WHERE messageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which `messageId = NULL` never matches, so the Single fails with
    // EmptyResultSetException.
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // The query is deferred until subscription, and the bound statement is kept until finalize, so
    // each subscription runs it again.
    return RxRoom.createSingle(new Callable<MessageDbModel>() {
      @Override
      public MessageDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a column missing from the
          // table makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUsersTo = CursorUtil.getColumnIndexOrThrow(_cursor, "usersTo");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfHasFilesOrResources = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFilesOrResources");
          final int _cursorIndexOfMessageFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageFolderType");
          final int _cursorIndexOfFilesAndResources = CursorUtil.getColumnIndexOrThrow(_cursor, "filesAndResources");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
          final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final MessageDbModel _result;
          // Only the first row is read; any further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpShortText;
            _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
            final Long _tmp;
            // getLong returns 0 for NULL, so this check keeps a missing date as null before
            // conversion instead of producing a zero timestamp.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            _tmpDate = __dateConverter.toDate(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUsersTo);
            final List<UserDbModel> _tmpUserDbModel;
            _tmpUserDbModel = __userConverter.fromJson(_tmp_1);
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            // Any nonzero stored value counts as true, matching the 1 or 0 written in bind.
            _tmpIsRead = _tmp_2 != 0;
            final boolean _tmpHasFilesOrResources;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasFilesOrResources);
            _tmpHasFilesOrResources = _tmp_3 != 0;
            final MessageFolderType _tmpMessageFolderType;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfMessageFolderType);
            _tmpMessageFolderType = __messageFolderTypeConverter.stringToFolderType(_tmp_4);
            final List<FileDbModel> _tmpFilesAndResources;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFilesAndResources);
            _tmpFilesAndResources = __listConverter.fromJson(_tmp_5);
            final UserDbModel _tmpFrom;
            // The sender is built when any one of the six columns holds a value. For example,
            // user_id NULL and firstName "A" still give a UserDbModel with a null id and firstName
            // "A"; all six NULL give a null sender.
            if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfMiddleName) && _cursor.isNull(_cursorIndexOfSearch) && _cursor.isNull(_cursorIndexOfInfo))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfUserId);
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
              _tmpFrom = new UserDbModel(_tmpId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpSearch,_tmpInfo);
            } else {
              _tmpFrom = null;
            }
            // The constructor order differs from the column order: the sender comes before the
            // recipient list, so keep the arguments aligned when fields change.
            _result = new MessageDbModel(_tmpMessageId,_tmpSubject,_tmpText,_tmpShortText,_tmpDate,_tmpFrom,_tmpUserDbModel,_tmpIsRead,_tmpHasFilesOrResources,_tmpMessageFolderType,_tmpFilesAndResources);
          } else {
            _result = null;
          }
          // An RxJava Single cannot emit null, so a missing row becomes an error signal instead of
          // a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement when the callable is collected, not after each run, so
      // resubscribing reuses the bound query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public MessageDbModel findById(final String messageId) {
    final String _sql = "SELECT * FROM message WHERE messageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // Room's guard, run just before the blocking query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUsersTo = CursorUtil.getColumnIndexOrThrow(_cursor, "usersTo");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfHasFilesOrResources = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFilesOrResources");
      final int _cursorIndexOfMessageFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageFolderType");
      final int _cursorIndexOfFilesAndResources = CursorUtil.getColumnIndexOrThrow(_cursor, "filesAndResources");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final MessageDbModel _result;
      // Only the first matching row is mapped; with no rows the method falls through to null.
      if(_cursor.moveToFirst()) {
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpShortText;
        _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        final Date _tmpDate;
        _tmpDate = __dateConverter.toDate(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUsersTo);
        final List<UserDbModel> _tmpUserDbModel;
        _tmpUserDbModel = __userConverter.fromJson(_tmp_1);
        final boolean _tmpIsRead;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_2 != 0;
        final boolean _tmpHasFilesOrResources;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasFilesOrResources);
        _tmpHasFilesOrResources = _tmp_3 != 0;
        final MessageFolderType _tmpMessageFolderType;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfMessageFolderType);
        _tmpMessageFolderType = __messageFolderTypeConverter.stringToFolderType(_tmp_4);
        final List<FileDbModel> _tmpFilesAndResources;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfFilesAndResources);
        _tmpFilesAndResources = __listConverter.fromJson(_tmp_5);
        final UserDbModel _tmpFrom;
        if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfMiddleName) && _cursor.isNull(_cursorIndexOfSearch) && _cursor.isNull(_cursorIndexOfInfo))) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfUserId);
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
          _tmpFrom = new UserDbModel(_tmpId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpSearch,_tmpInfo);
        } else {
          _tmpFrom = null;
        }
        _result = new MessageDbModel(_tmpMessageId,_tmpSubject,_tmpText,_tmpShortText,_tmpDate,_tmpFrom,_tmpUserDbModel,_tmpIsRead,_tmpHasFilesOrResources,_tmpMessageFolderType,_tmpFilesAndResources);
      } else {
        // No row gives a null result here instead of an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query has already finished, so the pooled statement is released at once, after the
      // cursor is closed.
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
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

  @Override
  public List<MessageDbModel> findByFolderType(final MessageFolderType folderType) {
    // Rows are sorted by the stored timestamp, newest first; in SQLite NULL sorts lowest, so
    // messages with no date come last.
    final String _sql = "SELECT * FROM message WHERE messageFolderType == ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is encoded with the same converter as the stored column; if it encodes to null,
    // `== NULL` matches nothing and the list is empty.
    final String _tmp = __messageFolderTypeConverter.folderTypeToString(folderType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the statement released in finally, even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUsersTo = CursorUtil.getColumnIndexOrThrow(_cursor, "usersTo");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfHasFilesOrResources = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFilesOrResources");
      final int _cursorIndexOfMessageFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageFolderType");
      final int _cursorIndexOfFilesAndResources = CursorUtil.getColumnIndexOrThrow(_cursor, "filesAndResources");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      // Presized to the row count; with no matches an empty list is returned, never null.
      final List<MessageDbModel> _result = new ArrayList<MessageDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageDbModel _item;
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpShortText;
        _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
        final Long _tmp_1;
        // Keeps a NULL date as null, because getLong would otherwise give 0.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        final Date _tmpDate;
        _tmpDate = __dateConverter.toDate(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUsersTo);
        final List<UserDbModel> _tmpUserDbModel;
        _tmpUserDbModel = __userConverter.fromJson(_tmp_2);
        final boolean _tmpIsRead;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_3 != 0;
        final boolean _tmpHasFilesOrResources;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasFilesOrResources);
        _tmpHasFilesOrResources = _tmp_4 != 0;
        final MessageFolderType _tmpMessageFolderType;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfMessageFolderType);
        // Decodes the stored string back into a MessageFolderType through the converter that wrote
        // it.
        _tmpMessageFolderType = __messageFolderTypeConverter.stringToFolderType(_tmp_5);
        final List<FileDbModel> _tmpFilesAndResources;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfFilesAndResources);
        _tmpFilesAndResources = __listConverter.fromJson(_tmp_6);
        final UserDbModel _tmpFrom;
        // Same rule as the single-row reads: the sender is null only when all six embedded columns
        // are NULL.
        if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfMiddleName) && _cursor.isNull(_cursorIndexOfSearch) && _cursor.isNull(_cursorIndexOfInfo))) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfUserId);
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
          _tmpFrom = new UserDbModel(_tmpId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpSearch,_tmpInfo);
        } else {
          _tmpFrom = null;
        }
        // The arguments follow the constructor order, with the sender before the recipients, not
        // the column order.
        _item = new MessageDbModel(_tmpMessageId,_tmpSubject,_tmpText,_tmpShortText,_tmpDate,_tmpFrom,_tmpUserDbModel,_tmpIsRead,_tmpHasFilesOrResources,_tmpMessageFolderType,_tmpFilesAndResources);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final MessageDbModel messageDbModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfMessageDbModel.insert(messageDbModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

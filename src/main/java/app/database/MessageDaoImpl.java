package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.converter.DateConverter;
import app.converter.EnumConverter;
import app.converter.MarkListConverter;
import app.converter.UserConverter;
import app.model.MessageFolderType;
import app.model.db.FileDbModel;
import app.model.db.MessageDbModel;
import app.model.db.UserDbModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDaoImpl implements MessageDao {
  public final RoomDatabase __db;

  public final b1.b_2<MessageDbModel> __insertionAdapterOfMessageDbModel;

  public final DateConverter __dateConverter = new DateConverter();

  public final UserConverter __userConverter = new UserConverter();

  public final EnumConverter __messageFolderTypeConverter = new EnumConverter();

  public final MarkListConverter __listConverter = new MarkListConverter();

  public final b1.h_2 __preparedStmtOfClear;

  public MessageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageDbModel = new b1.b_2<MessageDbModel>(__db) {
      @Override
      public String d() {
        // Upsert by key; columns 11-16 hold the embedded sender flattened into the message row.
        return "INSERT OR REPLACE INTO `message` (`messageId`,`subject`,`text`,`shortText`,`date`,`usersTo`,`isRead`,`hasFilesOrResources`,`messageFolderType`,`filesAndResources`,`user_id`,`firstName`,`lastName`,`middleName`,`search`,`info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final e1.f_2 statement, final MessageDbModel value) {
        if (value.e() == null) {
          statement.C(1);
        } else {
          statement.s(1, value.e());
        }
        if (value.g() == null) {
          statement.C(2);
        } else {
          statement.s(2, value.g());
        }
        if (value.h() == null) {
          statement.C(3);
        } else {
          statement.s(3, value.h());
        }
        if (value.f() == null) {
          statement.C(4);
        } else {
          statement.s(4, value.f());
        }
        final Long _tmp;
        // Dates are stored as a long; a null date is stored as NULL.
        _tmp = __dateConverter.a(value.a());
        if (_tmp == null) {
          statement.C(5);
        } else {
          statement.a0(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __userConverter.a(value.j());
        if (_tmp_1 == null) {
          statement.C(6);
        } else {
          statement.s(6, _tmp_1);
        }
        final int _tmp_2;
        // Booleans are stored as 1 or 0, so these two columns are never NULL.
        _tmp_2 = value.k() ? 1 : 0;
        statement.a0(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.c() ? 1 : 0;
        statement.a0(8, _tmp_3);
        final String _tmp_4;
        // The folder type is stored as a string produced by the enum converter.
        _tmp_4 = __messageFolderTypeConverter.b(value.d());
        if (_tmp_4 == null) {
          statement.C(9);
        } else {
          statement.s(9, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __listConverter.a(value.b());
        if (_tmp_5 == null) {
          statement.C(10);
        } else {
          statement.s(10, _tmp_5);
        }
        // Embedded sender columns 11-16 are all bound as null when there is no sender
        final UserDbModel _tmpFrom = value.i();
        if (_tmpFrom != null) {
          if (_tmpFrom.f() == null) {
            statement.C(11);
          } else {
            statement.s(11, _tmpFrom.f());
          }
          if (_tmpFrom.a() == null) {
            statement.C(12);
          } else {
            statement.s(12, _tmpFrom.a());
          }
          if (_tmpFrom.c() == null) {
            statement.C(13);
          } else {
            statement.s(13, _tmpFrom.c());
          }
          if (_tmpFrom.d() == null) {
            statement.C(14);
          } else {
            statement.s(14, _tmpFrom.d());
          }
          if (_tmpFrom.e() == null) {
            statement.C(15);
          } else {
            statement.s(15, _tmpFrom.e());
          }
          if (_tmpFrom.b() == null) {
            statement.C(16);
          } else {
            statement.s(16, _tmpFrom.b());
          }
        } else {
          statement.C(11);
          statement.C(12);
          statement.C(13);
          statement.C(14);
          statement.C(15);
          statement.C(16);
        }
      }
    };
    this.__preparedStmtOfClear = new b1.h_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM message";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<MessageDbModel> messageList) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfMessageDbModel.h(messageList);
      __db.t();
    } finally {
      __db.g();
    }
  }

  @Override
  public ge.t_2<MessageDbModel> observeById(final String messageId) {
    final String _sql = "SELECT * FROM message WHERE messageId = ?";
    final b1.e_2 _statement = b1.e_2.g(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.C(_argIndex);
    } else {
      _statement.s(_argIndex, messageId);
    }
    return RxRoom.createSingle(new Callable<MessageDbModel>() {
      @Override
      public MessageDbModel call() throws Exception {
        final Cursor _cursor = d1.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = d1.b_2.b(_cursor, "messageId");
          final int _cursorIndexOfSubject = d1.b_2.b(_cursor, "subject");
          final int _cursorIndexOfText = d1.b_2.b(_cursor, "text");
          final int _cursorIndexOfShortText = d1.b_2.b(_cursor, "shortText");
          final int _cursorIndexOfDate = d1.b_2.b(_cursor, "date");
          final int _cursorIndexOfUsersTo = d1.b_2.b(_cursor, "usersTo");
          final int _cursorIndexOfIsRead = d1.b_2.b(_cursor, "isRead");
          final int _cursorIndexOfHasFilesOrResources = d1.b_2.b(_cursor, "hasFilesOrResources");
          final int _cursorIndexOfMessageFolderType = d1.b_2.b(_cursor, "messageFolderType");
          final int _cursorIndexOfFilesAndResources = d1.b_2.b(_cursor, "filesAndResources");
          final int _cursorIndexOfUserId = d1.b_2.b(_cursor, "user_id");
          final int _cursorIndexOfFirstName = d1.b_2.b(_cursor, "firstName");
          final int _cursorIndexOfLastName = d1.b_2.b(_cursor, "lastName");
          final int _cursorIndexOfMiddleName = d1.b_2.b(_cursor, "middleName");
          final int _cursorIndexOfSearch = d1.b_2.b(_cursor, "search");
          final int _cursorIndexOfInfo = d1.b_2.b(_cursor, "info");
          final MessageDbModel _result;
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
            _tmpDate = __dateConverter.b(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUsersTo);
            final List<UserDbModel> _tmpUserDbModel;
            _tmpUserDbModel = __userConverter.b(_tmp_1);
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            // Any nonzero stored value reads as true.
            _tmpIsRead = _tmp_2 != 0;
            final boolean _tmpHasFilesOrResources;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasFilesOrResources);
            _tmpHasFilesOrResources = _tmp_3 != 0;
            final MessageFolderType _tmpMessageFolderType;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfMessageFolderType);
            _tmpMessageFolderType = __messageFolderTypeConverter.c(_tmp_4);
            final List<FileDbModel> _tmpFilesAndResources;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFilesAndResources);
            _tmpFilesAndResources = __listConverter.b(_tmp_5);
            final UserDbModel _tmpFrom;
            // The sender becomes null only when all six embedded columns are NULL; one non-null
            // column is enough to build it. So a sender written with every field null reads back
            // as null.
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
            _result = null;
          }
          if (_result == null) {
            // An absent row makes the single fail, because a reactive single cannot emit null.
            throw new b1.a_2("Query returned empty result set: " + _statement.a());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.Q();
      }
    });
  }

  @Override
  public MessageDbModel findById(final String messageId) {
    final String _sql = "SELECT * FROM message WHERE messageId = ?";
    final b1.e_2 _statement = b1.e_2.g(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.C(_argIndex);
    } else {
      _statement.s(_argIndex, messageId);
    }
    // The read runs directly on the calling thread through the shared database, outside any
    // transaction.
    __db.b();
    final Cursor _cursor = d1.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = d1.b_2.b(_cursor, "messageId");
      final int _cursorIndexOfSubject = d1.b_2.b(_cursor, "subject");
      final int _cursorIndexOfText = d1.b_2.b(_cursor, "text");
      final int _cursorIndexOfShortText = d1.b_2.b(_cursor, "shortText");
      final int _cursorIndexOfDate = d1.b_2.b(_cursor, "date");
      final int _cursorIndexOfUsersTo = d1.b_2.b(_cursor, "usersTo");
      final int _cursorIndexOfIsRead = d1.b_2.b(_cursor, "isRead");
      final int _cursorIndexOfHasFilesOrResources = d1.b_2.b(_cursor, "hasFilesOrResources");
      final int _cursorIndexOfMessageFolderType = d1.b_2.b(_cursor, "messageFolderType");
      final int _cursorIndexOfFilesAndResources = d1.b_2.b(_cursor, "filesAndResources");
      final int _cursorIndexOfUserId = d1.b_2.b(_cursor, "user_id");
      final int _cursorIndexOfFirstName = d1.b_2.b(_cursor, "firstName");
      final int _cursorIndexOfLastName = d1.b_2.b(_cursor, "lastName");
      final int _cursorIndexOfMiddleName = d1.b_2.b(_cursor, "middleName");
      final int _cursorIndexOfSearch = d1.b_2.b(_cursor, "search");
      final int _cursorIndexOfInfo = d1.b_2.b(_cursor, "info");
      final MessageDbModel _result;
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
        _tmpDate = __dateConverter.b(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUsersTo);
        final List<UserDbModel> _tmpUserDbModel;
        _tmpUserDbModel = __userConverter.b(_tmp_1);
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
        _tmpMessageFolderType = __messageFolderTypeConverter.c(_tmp_4);
        final List<FileDbModel> _tmpFilesAndResources;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfFilesAndResources);
        _tmpFilesAndResources = __listConverter.b(_tmp_5);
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
        _result = null;
      }
      // Only the first row is read; null means no row matched.
      return _result;
    } finally {
      _cursor.close();
      // A statement built for this one call is released together with its cursor.
      _statement.Q();
    }
  }

  @Override
  public void clear() {
    __db.b();
    final e1.f_2 _stmt = __preparedStmtOfClear.a();
    __db.c();
    try {
      _stmt.w();
      __db.t();
    } finally {
      __db.g();
      __preparedStmtOfClear.f(_stmt);
    }
  }

  @Override
  public List<MessageDbModel> findByFolderType(final MessageFolderType folderType) {
    // A null folder type binds NULL and matches nothing; rows with an equal date come out in
    // unspecified order.
    final String _sql = "SELECT * FROM message WHERE messageFolderType == ? ORDER BY date DESC";
    final b1.e_2 _statement = b1.e_2.g(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __messageFolderTypeConverter.b(folderType);
    if (_tmp == null) {
      _statement.C(_argIndex);
    } else {
      _statement.s(_argIndex, _tmp);
    }
    __db.b();
    final Cursor _cursor = d1.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = d1.b_2.b(_cursor, "messageId");
      final int _cursorIndexOfSubject = d1.b_2.b(_cursor, "subject");
      final int _cursorIndexOfText = d1.b_2.b(_cursor, "text");
      final int _cursorIndexOfShortText = d1.b_2.b(_cursor, "shortText");
      final int _cursorIndexOfDate = d1.b_2.b(_cursor, "date");
      final int _cursorIndexOfUsersTo = d1.b_2.b(_cursor, "usersTo");
      final int _cursorIndexOfIsRead = d1.b_2.b(_cursor, "isRead");
      final int _cursorIndexOfHasFilesOrResources = d1.b_2.b(_cursor, "hasFilesOrResources");
      final int _cursorIndexOfMessageFolderType = d1.b_2.b(_cursor, "messageFolderType");
      final int _cursorIndexOfFilesAndResources = d1.b_2.b(_cursor, "filesAndResources");
      final int _cursorIndexOfUserId = d1.b_2.b(_cursor, "user_id");
      final int _cursorIndexOfFirstName = d1.b_2.b(_cursor, "firstName");
      final int _cursorIndexOfLastName = d1.b_2.b(_cursor, "lastName");
      final int _cursorIndexOfMiddleName = d1.b_2.b(_cursor, "middleName");
      final int _cursorIndexOfSearch = d1.b_2.b(_cursor, "search");
      final int _cursorIndexOfInfo = d1.b_2.b(_cursor, "info");
      // Capacity equals the row count, so an empty result gives an empty list and not null.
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
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        final Date _tmpDate;
        _tmpDate = __dateConverter.b(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUsersTo);
        final List<UserDbModel> _tmpUserDbModel;
        _tmpUserDbModel = __userConverter.b(_tmp_2);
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
        _tmpMessageFolderType = __messageFolderTypeConverter.c(_tmp_5);
        final List<FileDbModel> _tmpFilesAndResources;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfFilesAndResources);
        _tmpFilesAndResources = __listConverter.b(_tmp_6);
        final UserDbModel _tmpFrom;
        // Same rule as the other reads: the sender is null only when all six of its columns are
        // NULL.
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
        _item = new MessageDbModel(_tmpMessageId,_tmpSubject,_tmpText,_tmpShortText,_tmpDate,_tmpFrom,_tmpUserDbModel,_tmpIsRead,_tmpHasFilesOrResources,_tmpMessageFolderType,_tmpFilesAndResources);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.Q();
    }
  }

  @Override
  public void insert(final MessageDbModel messageDbModel) {
    __db.b();
    __db.c();
    try {
      // A single row goes in the same upsert inside its own transaction.
      __insertionAdapterOfMessageDbModel.i(messageDbModel);
      __db.t();
    } finally {
      __db.g();
    }
  }
}

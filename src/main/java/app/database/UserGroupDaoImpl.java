/*
 * Stores user groups in a user_group table through Room, and keeps each group's users and
 * subgroups as JSON text that two converters write and read. insert and clear each run inside
 * their own transaction on the calling thread, while getAllGroups returns a Single whose query
 * runs when it is subscribed. The insert binding and the read path use the same converter
 * instances, so the JSON that is written is parsed back the same way.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.converter.SubgroupConverter;
import app.converter.UserConverter;
import app.model.db.UserSubGroupDbModel;
import app.model.db.UserDbModel;
import app.model.db.UserGroupDbModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import io.reactivex.Single;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class UserGroupDaoImpl implements UserGroupDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserGroupDbModel> __insertionAdapterOfUserGroup;

  public final UserConverter usersConverter = new UserConverter();

  public final SubgroupConverter subgroupsConverter = new SubgroupConverter();

  public final SharedSQLiteStatement __preparedStmtOfClear;

  @SuppressWarnings("unchecked")
  public UserGroupDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserGroup = new EntityInsertionAdapter<UserGroupDbModel>(__db) {
      @Override
      public String createQuery() {
        // Columns follow the binding positions below; a row that conflicts with an existing one
        // under the table's constraints replaces it instead of failing.
        return "INSERT OR REPLACE INTO `user_group` (`id_group`,`key`,`users`,`subgroups`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserGroupDbModel entity) {
        // The nameGroup field goes into the id_group column, and getAllGroups reads it back from
        // that column.
        if (entity.getNameGroup() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNameGroup());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        // A null from the converter is stored as SQL NULL; on reading, that NULL comes back from
        // getString and is handed to fromJson as is.
        final String _tmp = usersConverter.toJson(entity.getUsers());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = subgroupsConverter.toJson(entity.getSubgroups());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_group";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<UserGroupDbModel> userGroups) {
    // The whole list is written in one transaction, so if binding or inserting any group throws,
    // none of the list is kept; an empty list commits nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserGroup.insert(userGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<UserGroupDbModel>> getAllGroups() {
    final String _sql = "SELECT * FROM user_group";
    // The query object is taken from Room's pool here and is returned only in the Callable's
    // finalize, once the Single is no longer reachable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<UserGroupDbModel>>() {
      @Override
      public List<UserGroupDbModel> call() {
        // The query runs on subscription, not when getAllGroups is called, so each subscriber sees
        // the table as it is then.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "id_group");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfSubgroups = CursorUtil.getColumnIndexOrThrow(_cursor, "subgroups");
          // The list is sized from the row count; an empty table yields an empty list, not an
          // error.
          final List<UserGroupDbModel> _result = new ArrayList<UserGroupDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserGroupDbModel _item;
            final String _tmpNameGroup;
            _tmpNameGroup = _cursor.getString(_cursorIndexOfIdGroup);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final List<UserDbModel> _tmpUsers;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfUsers);
            _tmpUsers = usersConverter.fromJson(_tmp);
            final List<UserSubGroupDbModel> _tmpSubgroups;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSubgroups);
            _tmpSubgroups = subgroupsConverter.fromJson(_tmp_1);
            // Rows become models in cursor order, with the two JSON columns parsed back through
            // the converters.
            _item = new UserGroupDbModel(_tmpNameGroup,_tmpKey,_tmpUsers,_tmpSubgroups);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup or a converter throws, and that exception
          // reaches the subscriber as an error.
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
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes every group row; the borrowed statement is returned in the finally block whether
      // or not the delete succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}

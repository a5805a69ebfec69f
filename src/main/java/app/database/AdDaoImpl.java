/*
 * Implements AdDao directly against a RoomDatabase. insertAll converts each ad's type to a string
 * with EnumConverter and binds it into an INSERT OR REPLACE statement, all inside one transaction.
 * clear runs a shared DELETE statement in its own transaction. Both methods assert that they are
 * not running on the main thread.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.converter.EnumConverter;
import app.model.db.AdDbModel;

import java.util.List;

public final class AdDaoImpl implements AdDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AdDbModel> __insertionAdapterOfAdDbModel;

  public final EnumConverter adTypeConverter = new EnumConverter();

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public AdDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdDbModel = new EntityInsertionAdapter<AdDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ad` (`adType`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdDbModel value) {
        // When the converter returns null, the column is bound as SQL NULL instead of text.
        final String _tmp = adTypeConverter.adTypeToString(value.getAdType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ad";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AdDbModel> ads) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // transaction back, so no ad from the list is kept.
      __insertionAdapterOfAdDbModel.insert(ads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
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
      // The statement is released after the transaction ends, inside finally, so a failed delete
      // still returns it for the next clear call.
      __preparedStmtOfClear.release(_stmt);
    }
  }
}

/*
 * Declares Room operations for the ad table: a bulk insert that replaces clashing rows, and a
 * delete of every row.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import app.model.db.AdDbModel;

import java.util.List;

@Dao
public interface AdDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AdDbModel> ads);


    @Query("DELETE FROM ad")
    void clear();
}

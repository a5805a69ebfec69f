package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import app.model.db.TargetingDbModel;

/**
 * Room DAO for the ad targeting row.
 */
@Dao
public interface TargetingDao {
    /**
     * REPLACE on rowId, so writing row 0 again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TargetingDbModel targeting);

    /**
     * Removes every row, row 0 included, and a later insert writes it anew.
     */
    @Query("DELETE FROM targeting")
    void clear();
}

/*
 * Declares a Room operation that deletes every user_subgroup row.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface SubgroupDao {
    @Query("DELETE FROM user_subgroup")
    void clear();
}

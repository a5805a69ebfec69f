package app.database;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room DAO for the user table; it only offers a full wipe.
 */
@Dao
public interface ClearableDao {
    /**
     * No WHERE clause: every stored user is deleted in one statement.
     */
    @Query("DELETE FROM user")
    void clear();
}

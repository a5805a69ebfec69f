package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import app.model.db.UpdatesDbModel;
import io.reactivex.Single;

/**
 * Room DAO for the cached updates feed, one row per student.
 */
@Dao
public interface UpdatesDao {
    /**
     * Writing a student's updates again replaces the stored row, so latest and old are overwritten
     * together.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UpdatesDbModel updates);

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM updates WHERE studentId = :studentId")
    UpdatesDbModel getUpdates(String studentId);

    /**
     * Unlike getUpdates, the Single fails with EmptyResultSetException when no row matches.
     */
    @Query("SELECT * FROM updates WHERE studentId = :studentId")
    Single<UpdatesDbModel> getUpdatesSingle(String studentId);

    /**
     * Removes the rows of every student.
     */
    @Query("DELETE FROM updates")
    void clear();
}

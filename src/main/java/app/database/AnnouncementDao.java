/*
 * Declares Room access to the announcement table: single and bulk inserts that replace rows
 * clashing on the key, lookup by id either blocking or as an RxJava Single, every row ordered by
 * dateFrom descending, and a full delete.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import app.model.db.AnnouncementDbModel;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface AnnouncementDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AnnouncementDbModel> nominalDbModels);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AnnouncementDbModel nominalDbModels);

    @Query("SELECT * FROM announcement WHERE announcementId = :announcementId")
    AnnouncementDbModel findById(String announcementId);

    @Query("SELECT * FROM announcement WHERE announcementId = :announcementId")
    Single<AnnouncementDbModel> observeById(String announcementId);

    @Query("SELECT * FROM announcement ORDER BY dateFrom DESC")
    List<AnnouncementDbModel> getAll();

    @Query("DELETE FROM announcement")
    void clear();
}

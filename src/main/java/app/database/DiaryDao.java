/*
 * Declares Room access to the diary table: a bulk insert that replaces clashing rows, a Single of
 * one student's rows, and a delete of every row.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import app.model.db.DiaryDbModel;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface DiaryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DiaryDbModel> lessons);

    @Query("SELECT * FROM diary WHERE studentId = :studentId")
    Single<List<DiaryDbModel>> observeByStudent(String studentId);

    @Query("DELETE FROM diary")
    void clear();
}

/*
 * Declares Room access to the finalGrades table: a bulk insert that replaces clashing rows, a
 * Single of every row, and a delete of every row.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import app.model.db.FinalGradesDbModel;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface FinalGradesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FinalGradesDbModel> lessons);

    @Query("SELECT * FROM finalGrades")
    Single<List<FinalGradesDbModel>> getAllFinalGrades();

    @Query("DELETE FROM finalGrades")
    void clear();
}

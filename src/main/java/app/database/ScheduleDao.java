package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import app.model.db.LessonMarksDbModel;
import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO for schedule rows with their marks.
 */
@Dao
public interface ScheduleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<LessonMarksDbModel> lessons);

    /**
     * Both date and student must match; a null argument matches no row under SQL equality.
     */
    @Query("SELECT * FROM schedule WHERE scheduleDate = :scheduleDate AND studentId = :studentId")
    Single<List<LessonMarksDbModel>> observeByPair(String scheduleDate, String studentId);

    @Query("DELETE FROM schedule")
    void clear();
}

package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import app.model.db.LessonMarksDbModel;
import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO for the lessonMarks rows: each subject's marks per student and period.
 */
@Dao
@SuppressWarnings({"unchecked", "deprecation"})
public interface ScheduleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<LessonMarksDbModel> data);

    /**
     * Both student and period days must match; a null argument matches no row under SQL equality.
     */
    // Both arguments must match a row for it to be returned.
    @Query("SELECT * FROM lessonMarks WHERE studentId = :studentId AND periodDays = :periodDays")
    public Single<List<LessonMarksDbModel>> observeByPair(String studentId, String periodDays);

    @Query("DELETE FROM lessonMarks")
    public void clear();
}

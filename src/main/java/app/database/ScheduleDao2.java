/*
 * Declares Room queries for schedule rows looked up by student. There is a batch insert that
 * replaces a row on key conflict, a blocking read and a Single read of one student's days, and a
 * delete of every row.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import app.model.db.ScheduleDbModel;
import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO for schedule days per student; the lessons live in JSON columns.
 */
@Dao
public interface ScheduleDao2 {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ScheduleDbModel> schedules);

    @Query("SELECT * FROM schedule WHERE studentId = :studentId")
    List<ScheduleDbModel> getByStudent(String studentId);

    @Query("SELECT * FROM schedule WHERE studentId = :studentId")
    Single<List<ScheduleDbModel>> observeByStudent(String studentId);

    @Query("DELETE FROM schedule")
    void clear();
}

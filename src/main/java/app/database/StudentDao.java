package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import app.model.db.StudentDbModel;
import io.reactivex.Flowable;

import java.util.List;

/**
 * Room DAO for the students of the signed-in account.
 */
@Dao
public interface StudentDao {
    /**
     * Rows already present under the same key are overwritten. An empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<StudentDbModel> students);

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM students WHERE id = :id")
    StudentDbModel getById(String id);

    /**
     * Emits the table again after every change to it.
     */
    @Query("SELECT * FROM students")
    Flowable<List<StudentDbModel>> getStudentList();

    /**
     * Removes every student row in one statement.
     */
    @Query("DELETE FROM students")
    void clear();
}

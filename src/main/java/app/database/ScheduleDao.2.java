package app.database;

import app.model.db.LessonMarksDbModel;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public interface ScheduleDao {
  public void insertAll(List<LessonMarksDbModel> data);

  // Both arguments must match a row for it to be returned.
  public ge.t_2<List<LessonMarksDbModel>> observeByPair(String studentId, String periodDays);

  public void clear();
}

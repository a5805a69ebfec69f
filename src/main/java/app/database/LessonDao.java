package app.database;

import app.model.db.PeriodDbModel;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public interface LessonDao {
  public void insertAll(List<PeriodDbModel> offlineLessons);

  public void clear();

  // Emits one value per subscription, matching the given two arguments.
  public ge.t_2<PeriodDbModel> findByStudentAndPeriod(String parentId, String studentId);

  // Emits the list of periods for one student as a stream.
  public ge.f_2<List<PeriodDbModel>> observeByStudent(String studentId);
}

/*
 * Declares the data-access contract for PeriodDbModel rows: bulk insert, clearing, a one-shot
 * lookup by student and name, and a reactive stream of one student's periods.
 */
package app.database;

import app.model.db.PeriodDbModel;

import java.util.List;
import io.reactivex.Single;
import io.reactivex.Flowable;

@SuppressWarnings({"unchecked", "deprecation"})
public interface LessonDao {
  public void insertAll(List<PeriodDbModel> offlineLessons);

  public void clear();

  public Single<PeriodDbModel> getPeriod(String studentId, String name);

  public Flowable<List<PeriodDbModel>> observePeriods(String studentId);
}

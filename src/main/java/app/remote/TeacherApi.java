package app.remote;

import app.diary.entity.PeriodEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Periods: a student's stream, one by student and name, and a refresh from the network.
 */
public interface TeacherApi {
  Observable<List<PeriodEntity>> observePeriods(String studentId);

  Single<PeriodEntity> getPeriod(String studentId, String periodName);

  Completable loadPeriods();
}

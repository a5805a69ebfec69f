package app.remote;

import app.diary.entity.PeriodEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Periods: a stream by schedule and a single one by id.
 */
public interface TeacherApi {
  Observable<List<PeriodEntity>> getPeriods(String scheduleId);

  Single<PeriodEntity> getPeriod(String periodId, String courseId);

  Completable clearPeriods();
}

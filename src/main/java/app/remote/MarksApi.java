package app.remote;

import app.diary.entity.DataWithException;

import grades.LessonMarks;

import io.reactivex.Single;

import java.util.List;

/**
 * Errors may come inside the result, not only through the Single's onError.
 */
public interface MarksApi {
  /**
   * A student's marks per subject for the days "yyyyMMdd-yyyyMMdd"; the result may carry an
   * exception with cached data.
   */
  Single<DataWithException<List<LessonMarks>>> getMarks(String studentId, String days);
}

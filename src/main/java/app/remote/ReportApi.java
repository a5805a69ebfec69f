package app.remote;

import app.diary.entity.DataWithException;
import app.diary.entity.DiaryEntity;

import io.reactivex.Single;

import java.util.List;

public interface ReportApi {
  /**
   * The days are passed as one "yyyyMMdd-yyyyMMdd" string.
   */
  Single<DataWithException<List<DiaryEntity>>> getDiary(String studentId, String days);
}

package app.remote;

import app.diary.entity.DataWithException;
import app.diary.entity.DiaryEntity;

import io.reactivex.Single;

import java.util.List;

public interface ReportApi {
  /**
   * The date bounds are passed as strings.
   */
  Single<DataWithException<List<DiaryEntity>>> getDiaries(String from, String to);
}

package app.remote;

import app.diary.entity.AppointmentEntity;
import app.diary.entity.DataWithException;
import app.diary.entity.ScheduleEntity;

import io.reactivex.Single;

import java.util.List;

/**
 * Schedule by date range and role.
 */
public interface ReportingApi {
  Single<DataWithException<List<ScheduleEntity>>> getSchedule(String dateFrom, String dateTo,
      String roleType);

  /**
   * A single appointment by id and source.
   */
  Single<AppointmentEntity> getAppointment(String id, String source);
}

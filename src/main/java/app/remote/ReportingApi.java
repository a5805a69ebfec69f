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
   * Registers the student for an extra lesson, or cancels the registration; one call toggles.
   */
  Single<AppointmentEntity> makeAppointment(String student, String registerId);
}

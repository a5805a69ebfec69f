/*
 * Declares a Room database whose fourteen abstract DAO getters are implemented by the subclass
 * Room generates, and adds clearAll to empty the data behind all of them. clearAll calls clear on
 * each DAO once, in the order the getters are declared.
 */
package com.tornetra.data.database;

import androidx.room.RoomDatabase;

import app.database.AdDao;
import app.database.AnnouncementDao;
import app.database.ClearableDao;
import app.database.DiaryDao;
import app.database.FinalGradesDao;
import app.database.LessonDao;
import app.database.MessageDao;
import app.database.ScheduleDao;
import app.database.ScheduleDao2;
import app.database.StudentDao;
import app.database.SubgroupDao;
import app.database.TargetingDao;
import app.database.UpdatesDao;
import app.database.UserGroupDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TornetraDatabase extends RoomDatabase {
  static {
    new TornetraDatabase.Companion((DefaultConstructorMarker)null);
  }

  public abstract ScheduleDao getSchedulesDao();

  public abstract LessonDao getMarksDao();

  public abstract ScheduleDao2 getLessonsDao();

  public abstract MessageDao getHomeworkDao();

  public abstract ClearableDao getAssessmentsDao();

  public abstract UserGroupDao getStudentsDao();

  public abstract SubgroupDao getDiaryDao();

  public abstract StudentDao getSettingsDao();

  public abstract AnnouncementDao getHolidaysDao();

  public abstract DiaryDao getFilesDao();

  public abstract UpdatesDao getSubjectsDao();

  public abstract FinalGradesDao getResourcesDao();

  public abstract AdDao getCalendarDao();

  public abstract TargetingDao getTeachersDao();

  /**
   * The calls run one after another on the caller's thread with no transaction opened here, so an
   * exception from one DAO stops the rest and leaves the earlier ones already cleared. A DAO added
   * to the database must also be added here for clearAll to cover it.
   */
  public final void clearAll() {
    this.getSchedulesDao().clear();
    this.getMarksDao().clear();
    this.getLessonsDao().clear();
    this.getHomeworkDao().clear();
    this.getAssessmentsDao().clear();
    this.getStudentsDao().clear();
    this.getDiaryDao().clear();
    this.getSettingsDao().clear();
    this.getHolidaysDao().clear();
    this.getFilesDao().clear();
    this.getSubjectsDao().clear();
    this.getResourcesDao().clear();
    this.getCalendarDao().clear();
    this.getTeachersDao().clear();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}

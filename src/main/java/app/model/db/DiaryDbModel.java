/*
 * Stores one diary day for one student. The required, final dayDate and studentId sit alongside a
 * mutable name, alert, holiday name and the day's lesson list. Equality and hashing cover all six
 * fields. The two required ones are hashed without null checks because the constructor throws on a
 * null dayDate or studentId.
 */
package app.model.db;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiaryDbModel {
  public final String dayDate;

  public final String studentId;

  public String dayName;

  public String alert;

  public String holidayName;

  public List<DiaryLessonDbModel> diaryLessons;

  public DiaryDbModel(String dayDate, String studentId, String dayName, String alert,
      String holidayName, List<DiaryLessonDbModel> diaryLessons) {
    // Throws before any field is assigned when dayDate or studentId is null; the remaining
    // arguments may be null.
    Intrinsics.checkNotNullParameter(dayDate, "dayDate");
    Intrinsics.checkNotNullParameter(studentId, "studentId");

    this.dayDate = dayDate;
    this.studentId = studentId;
    this.dayName = dayName;
    this.alert = alert;
    this.holidayName = holidayName;
    this.diaryLessons = diaryLessons;
  }

  public final String getDayDate() {
    return dayDate;
  }

  public final String getStudentId() {
    return studentId;
  }

  public final String getDayName() {
    return dayName;
  }

  public final String getAlert() {
    return alert;
  }

  public final String getHolidayName() {
    return holidayName;
  }

  public final List<DiaryLessonDbModel> getDiaryLessons() {
    return diaryLessons;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof DiaryDbModel)) return false;
    DiaryDbModel that = (DiaryDbModel)other;
    if(!Intrinsics.areEqual(this.dayDate, that.dayDate)) return false;
    if(!Intrinsics.areEqual(this.studentId, that.studentId)) return false;
    if(!Intrinsics.areEqual(this.dayName, that.dayName)) return false;
    if(!Intrinsics.areEqual(this.alert, that.alert)) return false;
    if(!Intrinsics.areEqual(this.holidayName, that.holidayName)) return false;
    // Lesson lists compare element by element in order through DiaryLessonDbModel.equals, so
    // reordered lessons make two days unequal.
    if(!Intrinsics.areEqual(this.diaryLessons, that.diaryLessons)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from dayDate's hash, then folds in studentId, each nullable field (0 when null) and
    // the lesson list, multiplying by 31 between steps. A null lesson list adds 0 while an empty
    // list adds 1, so the two hash differently.
    int result = this.dayDate.hashCode();
    result = 31 * result;
    result += this.studentId.hashCode();
    result = 31 * result;
    result += this.dayName == null ? 0 : this.dayName.hashCode();
    result = 31 * result;
    result += this.alert == null ? 0 : this.alert.hashCode();
    result = 31 * result;
    result += this.holidayName == null ? 0 : this.holidayName.hashCode();
    result = 31 * result;
    result += this.diaryLessons == null ? 0 : this.diaryLessons.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "DiaryDbModel(dayDate="+this.dayDate+", studentId="+this.studentId+", dayName="+this.dayName+", alert="+this.alert+", holidayName="+this.holidayName+", diaryLessons="+this.diaryLessons+')';
  }
}

/*
 * Describes one extra lesson: its naming and group fields, teacher, time range, registration state
 * and a sortIndex. The constructor performs no null checks, so every reference field may be null.
 * All eleven fields are public and mutable, and equals, hashCode and toString each read all of
 * them.
 */
package app.model.db;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ExtraLessonDbModel {
  public String name;

  public String groupShort;

  public String group;

  public String teacher;

  public Date startTime;

  public Date endTime;

  /**
   * Boxed Boolean with three states: TRUE, FALSE or null. Null stays distinct from FALSE in equals
   * and in hashing.
   */
  public Boolean isRegisterOpen;

  public String description;

  public String registerId;

  /**
   * Three-state like isRegisterOpen. It is the one field with a declared setter, so its value can
   * change on an existing instance.
   */
  public Boolean isStudentRegistered;

  public int sortIndex;

  public ExtraLessonDbModel(String name, String groupShort, String group, String teacher,
      Date startTime, Date endTime, Boolean isRegisterOpen, String description, String registerId,
      Boolean isStudentRegistered, int sortIndex) {

    this.name = name;
    this.groupShort = groupShort;
    this.group = group;
    this.teacher = teacher;
    this.startTime = startTime;
    this.endTime = endTime;
    this.isRegisterOpen = isRegisterOpen;
    this.description = description;
    this.registerId = registerId;
    this.isStudentRegistered = isStudentRegistered;
    this.sortIndex = sortIndex;
  }

  public final String getName() {
    return name;
  }

  public final String getGroupShort() {
    return groupShort;
  }

  public final String getGroup() {
    return group;
  }

  public final String getTeacher() {
    return teacher;
  }

  public final Date getStartTime() {
    return startTime;
  }

  public final Date getEndTime() {
    return endTime;
  }

  public final Boolean getIsRegisterOpen() {
    return isRegisterOpen;
  }

  public final String getDescription() {
    return description;
  }

  public final String getRegisterId() {
    return registerId;
  }

  public final Boolean getIsStudentRegistered() {
    return isStudentRegistered;
  }

  /**
   * Reassigning this changes the results of equals and hashCode, so a hash taken before the call
   * differs from one taken after it.
   */
  public final void setIsStudentRegistered(Boolean isStudentRegistered) {
    this.isStudentRegistered = isStudentRegistered;
  }

  public final int getSortIndex() {
    return sortIndex;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof ExtraLessonDbModel)) return false;
    ExtraLessonDbModel that = (ExtraLessonDbModel)other;
    if(!Intrinsics.areEqual(this.name, that.name)) return false;
    if(!Intrinsics.areEqual(this.groupShort, that.groupShort)) return false;
    if(!Intrinsics.areEqual(this.group, that.group)) return false;
    if(!Intrinsics.areEqual(this.teacher, that.teacher)) return false;
    if(!Intrinsics.areEqual(this.startTime, that.startTime)) return false;
    if(!Intrinsics.areEqual(this.endTime, that.endTime)) return false;
    // Null-safe Boolean comparison: null equals only null, so an unset flag never matches FALSE.
    if(!Intrinsics.areEqual(this.isRegisterOpen, that.isRegisterOpen)) return false;
    if(!Intrinsics.areEqual(this.description, that.description)) return false;
    if(!Intrinsics.areEqual(this.registerId, that.registerId)) return false;
    if(!Intrinsics.areEqual(this.isStudentRegistered, that.isStudentRegistered)) return false;
    if(!(this.sortIndex == that.sortIndex)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = this.name == null ? 0 : this.name.hashCode();
    result = 31 * result;
    result += this.groupShort == null ? 0 : this.groupShort.hashCode();
    result = 31 * result;
    result += this.group == null ? 0 : this.group.hashCode();
    result = 31 * result;
    result += this.teacher == null ? 0 : this.teacher.hashCode();
    result = 31 * result;
    result += this.startTime == null ? 0 : this.startTime.hashCode();
    result = 31 * result;
    result += this.endTime == null ? 0 : this.endTime.hashCode();
    result = 31 * result;
    // Boolean.hashCode gives 1231 for TRUE and 1237 for FALSE, while null adds 0. Example: with
    // only isRegisterOpen = TRUE set and sortIndex 0, the hash is 0 up to here and 1231 after this
    // line. Four more multiplications by 31 then give 1231·923521 = 1136854351.
    result += this.isRegisterOpen == null ? 0 : this.isRegisterOpen.hashCode();
    result = 31 * result;
    result += this.description == null ? 0 : this.description.hashCode();
    result = 31 * result;
    result += this.registerId == null ? 0 : this.registerId.hashCode();
    result = 31 * result;
    result += this.isStudentRegistered == null ? 0 : this.isStudentRegistered.hashCode();
    // sortIndex is added raw after the last multiply, so two lessons that differ only in sortIndex
    // differ in hash by exactly that difference.
    result = 31 * result + this.sortIndex;
    return result;
  }

  @Override
  public String toString() {
    return "ExtraLessonDbModel(name="+this.name+", groupShort="+this.groupShort+", group="+this.group+", teacher="+this.teacher+", startTime="+this.startTime+", endTime="+this.endTime+", isRegisterOpen="+this.isRegisterOpen+", description="+this.description+", registerId="+this.registerId+", isStudentRegistered="+this.isStudentRegistered+", sortIndex="+this.sortIndex+')';
  }
}

/*
 * Describes one lesson of a diary day. Its homework and marks are nested lists, held alongside
 * descriptive fields and an integer sortIndex. No constructor argument is checked, so every
 * reference field may be null. All eight fields are public, mutable and part of equality and
 * hashing.
 */
package app.model.db;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiaryLessonDbModel {
  public List<DiaryHomeworkDbModel> homework;

  public List<MarkDbModel> marks;

  public String name;

  public String num;

  public Date startTime;

  public Date endTime;

  public String topic;

  /**
   * Primitive, so unlike the other fields it is never null. It is compared with == and added to
   * the hash as its raw value.
   */
  public int sortIndex;

  public DiaryLessonDbModel(List<DiaryHomeworkDbModel> homework, List<MarkDbModel> marks,
      String name, String num, Date startTime, Date endTime, String topic, int sortIndex) {
    super();

    this.homework = homework;
    this.marks = marks;
    this.name = name;
    this.num = num;
    this.startTime = startTime;
    this.endTime = endTime;
    this.topic = topic;
    this.sortIndex = sortIndex;
  }

  public final List<DiaryHomeworkDbModel> getHomework() {
    return homework;
  }

  public final List<MarkDbModel> getMarks() {
    return marks;
  }

  public final String getName() {
    return name;
  }

  public final String getNum() {
    return num;
  }

  public final Date getStartTime() {
    return startTime;
  }

  public final Date getEndTime() {
    return endTime;
  }

  public final String getTopic() {
    return topic;
  }

  public final int getSortIndex() {
    return sortIndex;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof DiaryLessonDbModel)) return false;
    DiaryLessonDbModel that = (DiaryLessonDbModel)other;
    // Nested lists compare element-wise in order, so two lessons are equal only if every homework
    // entry and every mark inside them is equal.
    if(!Intrinsics.areEqual(this.homework, that.homework)) return false;
    if(!Intrinsics.areEqual(this.marks, that.marks)) return false;
    if(!Intrinsics.areEqual(this.name, that.name)) return false;
    if(!Intrinsics.areEqual(this.num, that.num)) return false;
    // Dates compare through Date.equals, which matches on the millisecond instant.
    if(!Intrinsics.areEqual(this.startTime, that.startTime)) return false;
    if(!Intrinsics.areEqual(this.endTime, that.endTime)) return false;
    if(!Intrinsics.areEqual(this.topic, that.topic)) return false;
    if(!(this.sortIndex == that.sortIndex)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = this.homework == null ? 0 : this.homework.hashCode();
    result = 31 * result;
    result += this.marks == null ? 0 : this.marks.hashCode();
    result = 31 * result;
    result += this.name == null ? 0 : this.name.hashCode();
    result = 31 * result;
    result += this.num == null ? 0 : this.num.hashCode();
    result = 31 * result;
    result += this.startTime == null ? 0 : this.startTime.hashCode();
    result = 31 * result;
    result += this.endTime == null ? 0 : this.endTime.hashCode();
    result = 31 * result;
    result += this.topic == null ? 0 : this.topic.hashCode();
    // sortIndex is added after the final multiply, with no null check. Example: with all reference
    // fields null and sortIndex 5, every earlier step stays 0, then 31·0 + 5 = 5.
    result = 31 * result + this.sortIndex;
    return result;
  }

  @Override
  public String toString() {
    return "DiaryLessonDbModel(homework="+this.homework+", marks="+this.marks+", name="+this.name+", num="+this.num+", startTime="+this.startTime+", endTime="+this.endTime+", topic="+this.topic+", sortIndex="+this.sortIndex+')';
  }
}

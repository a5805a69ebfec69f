/*
 * Immutable value holding one assessment entry, with equality over all six fields. No argument is
 * null-checked, so any field may be null, and equals and hashCode guard every one of them.
 */
package app.model.db;

import kotlin.jvm.internal.Intrinsics;

public final class AssessmentDbModel {
  public final String period;

  public final String value;

  public final String comment;

  /**
   * The one numeric field. It is a boxed Integer, so it can be null, which hashes as 0.
   */
  public final Integer convert;

  public final String title;

  public final String lessonComment;

  public AssessmentDbModel(String period, String value, String comment, Integer convert,
      String title, String lessonComment) {

    this.period = period;
    this.value = value;
    this.comment = comment;
    this.convert = convert;
    this.title = title;
    this.lessonComment = lessonComment;
  }

  public final String getPeriod() {
    return period;
  }

  public final String getValue() {
    return value;
  }

  public final String getComment() {
    return comment;
  }

  public final Integer getConvert() {
    return convert;
  }

  public final String getTitle() {
    return title;
  }

  public final String getLessonComment() {
    return lessonComment;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof AssessmentDbModel)) return false;
    AssessmentDbModel that = (AssessmentDbModel)other;
    if(!Intrinsics.areEqual(this.period, that.period)) return false;
    if(!Intrinsics.areEqual(this.value, that.value)) return false;
    if(!Intrinsics.areEqual(this.comment, that.comment)) return false;
    // Integer values compare with equals, so two distinct boxes holding the same number still
    // match.
    if(!Intrinsics.areEqual(this.convert, that.convert)) return false;
    if(!Intrinsics.areEqual(this.title, that.title)) return false;
    if(!Intrinsics.areEqual(this.lessonComment, that.lessonComment)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a 31-based hash over the six fields in declaration order, with null counting as 0.
    // Example: with only convert = 5 set, the result stays 0 through period, value and comment,
    // becomes 5, then 5·31 = 155 after title and 155·31 = 4805 after lessonComment.
    int result = this.period == null ? 0 : this.period.hashCode();
    result = 31 * result;
    result += this.value == null ? 0 : this.value.hashCode();
    result = 31 * result;
    result += this.comment == null ? 0 : this.comment.hashCode();
    result = 31 * result;
    result += this.convert == null ? 0 : this.convert.hashCode();
    result = 31 * result;
    result += this.title == null ? 0 : this.title.hashCode();
    result = 31 * result;
    result += this.lessonComment == null ? 0 : this.lessonComment.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "AssessmentDbModel(period="+this.period+", value="+this.value+", comment="+this.comment+", convert="+this.convert+", title="+this.title+", lessonComment="+this.lessonComment+')';
  }
}

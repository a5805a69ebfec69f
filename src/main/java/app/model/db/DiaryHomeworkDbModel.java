/*
 * Holds one homework entry: a text value and its attached files, both optional and mutable, with
 * value equality. The no-argument constructor goes through the default-arguments constructor, so
 * both fields start as null.
 */
package app.model.db;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiaryHomeworkDbModel {
  public String value;

  public List<FileDbModel> filesAndResources;

  public DiaryHomeworkDbModel(String value, List<FileDbModel> filesAndResources) {
    super();

    this.value = value;
    this.filesAndResources = filesAndResources;
  }

  public DiaryHomeworkDbModel() {
    // Mask 3 is binary 11, so both bits are set and both arguments become null whatever is passed.
    this(null, null, 3, null);
  }

  // Default-arguments constructor: each set bit in mask replaces that argument with null
  public DiaryHomeworkDbModel(String value, List filesAndResources, int mask,
      DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : value, (mask & 2) != 0 ? null : filesAndResources);
  }

  public final String getValue() {
    return value;
  }

  public final List<FileDbModel> getFilesAndResources() {
    return filesAndResources;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof DiaryHomeworkDbModel)) return false;
    DiaryHomeworkDbModel that = (DiaryHomeworkDbModel)other;
    if(!Intrinsics.areEqual(this.value, that.value)) return false;
    if(!Intrinsics.areEqual(this.filesAndResources, that.filesAndResources)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Null fields count as 0, so a default-constructed instance hashes to 0; an empty file list
    // instead contributes 1 before the final sum.
    int result = this.value == null ? 0 : this.value.hashCode();
    result = 31 * result;
    result += this.filesAndResources == null ? 0 : this.filesAndResources.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "DiaryHomeworkDbModel(value="+this.value+", filesAndResources="+this.filesAndResources+')';
  }
}

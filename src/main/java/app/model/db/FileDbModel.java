/*
 * Describes one attached file by name and link, with an optional homework id and resource flag,
 * and gives it value equality over all four fields. Only filename is required: the constructor
 * throws on null, and hashCode relies on that by hashing it without a null check.
 */
package app.model.db;

import kotlin.jvm.internal.Intrinsics;

public final class FileDbModel {
  public String filename;

  public String link;

  /**
   * Boxed, so it may be null. A null adds 0 to the hash, while an id adds its own int value.
   */
  public Integer toHomeworkId;

  /**
   * Three-state flag; null, TRUE and FALSE are all distinct under equals.
   */
  public Boolean isResource;

  public FileDbModel(String filename, String link, Integer toHomeworkId, Boolean isResource) {
    Intrinsics.checkNotNullParameter(filename, "filename");

    this.filename = filename;
    this.link = link;
    this.toHomeworkId = toHomeworkId;
    this.isResource = isResource;
  }

  public final String getFilename() {
    return filename;
  }

  public final String getLink() {
    return link;
  }

  public final Integer getToHomeworkId() {
    return toHomeworkId;
  }

  public final Boolean getIsResource() {
    return isResource;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof FileDbModel)) return false;
    FileDbModel that = (FileDbModel)other;
    if(!Intrinsics.areEqual(this.filename, that.filename)) return false;
    if(!Intrinsics.areEqual(this.link, that.link)) return false;
    if(!Intrinsics.areEqual(this.toHomeworkId, that.toHomeworkId)) return false;
    if(!Intrinsics.areEqual(this.isResource, that.isResource)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Seeded with filename's hash; the three optional fields follow, each folded in with a
    // multiply by 31.
    int result = this.filename.hashCode();
    result = 31 * result;
    result += this.link == null ? 0 : this.link.hashCode();
    result = 31 * result;
    result += this.toHomeworkId == null ? 0 : this.toHomeworkId.hashCode();
    result = 31 * result;
    result += this.isResource == null ? 0 : this.isResource.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "FileDbModel(filename="+this.filename+", link="+this.link+", toHomeworkId="+this.toHomeworkId+", isResource="+this.isResource+')';
  }
}

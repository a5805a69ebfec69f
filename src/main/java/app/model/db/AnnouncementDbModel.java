/*
 * Holds one announcement as stored data, with value equality over all eleven fields. Only
 * announcementId is null-checked and final. The other fields are public and mutable, and equals,
 * hashCode and toString read every one of them, so reassigning a field changes the object's
 * equality and hash.
 */
package app.model.db;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementDbModel {
  /**
   * The one field that is both null-checked in the constructor and declared final, so hashCode can
   * call its hashCode() directly.
   */
  public final String announcementId;

  public String subject;

  public String text;

  public String shortText;

  public Date dateTo;

  public Date dateFrom;

  public UserDbModel userFrom;

  public String usersTo;

  public boolean isRead;

  /**
   * Kept separately from filesAndResources, and nothing in this class keeps the two in step, so
   * the flag and the list can disagree.
   */
  public boolean hasFilesOrResources;

  public List<FileDbModel> filesAndResources;

  public AnnouncementDbModel(String announcementId, String subject, String text, String shortText,
      Date dateTo, Date dateFrom, UserDbModel userFrom, String usersTo, boolean isRead,
      boolean hasFilesOrResources, List<FileDbModel> filesAndResources) {
    // Throws if announcementId is null; every other reference argument may be null.
    Intrinsics.checkNotNullParameter(announcementId, "announcementId");

    this.announcementId = announcementId;
    this.subject = subject;
    this.text = text;
    this.shortText = shortText;
    this.dateTo = dateTo;
    this.dateFrom = dateFrom;
    this.userFrom = userFrom;
    this.usersTo = usersTo;
    this.isRead = isRead;
    this.hasFilesOrResources = hasFilesOrResources;
    this.filesAndResources = filesAndResources;
  }

  public final String getAnnouncementId() {
    return announcementId;
  }

  public final String getSubject() {
    return subject;
  }

  public final String getText() {
    return text;
  }

  public final String getShortText() {
    return shortText;
  }

  public final Date getDateTo() {
    return dateTo;
  }

  public final Date getDateFrom() {
    return dateFrom;
  }

  public final UserDbModel getUserFrom() {
    return userFrom;
  }

  public final String getUsersTo() {
    return usersTo;
  }

  public final boolean isRead() {
    return isRead;
  }

  public final boolean getHasFilesOrResources() {
    return hasFilesOrResources;
  }

  /**
   * The only setter declared here. It changes a field read by equals and hashCode, so an
   * instance's hash changes after the call.
   */
  public final void setHasFilesOrResources(boolean hasFilesOrResources) {
    this.hasFilesOrResources = hasFilesOrResources;
  }

  public final List<FileDbModel> getFilesAndResources() {
    return filesAndResources;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof AnnouncementDbModel)) return false;
    AnnouncementDbModel that = (AnnouncementDbModel)other;
    // Intrinsics.areEqual is a null-safe equals: two nulls match, and a null never matches a
    // non-null value.
    if(!Intrinsics.areEqual(this.announcementId, that.announcementId)) return false;
    if(!Intrinsics.areEqual(this.subject, that.subject)) return false;
    if(!Intrinsics.areEqual(this.text, that.text)) return false;
    if(!Intrinsics.areEqual(this.shortText, that.shortText)) return false;
    if(!Intrinsics.areEqual(this.dateTo, that.dateTo)) return false;
    if(!Intrinsics.areEqual(this.dateFrom, that.dateFrom)) return false;
    if(!Intrinsics.areEqual(this.userFrom, that.userFrom)) return false;
    if(!Intrinsics.areEqual(this.usersTo, that.usersTo)) return false;
    if(!(this.isRead == that.isRead)) return false;
    if(!(this.hasFilesOrResources == that.hasFilesOrResources)) return false;
    // List equality compares elements in order, so the same files in a different order make two
    // announcements unequal.
    if(!Intrinsics.areEqual(this.filesAndResources, that.filesAndResources)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a 31-based hash in field order, where nulls add 0 and booleans add 1 or 0. Example:
    // with id hash h, all nullable fields null and both flags false, each of the ten multiply
    // steps adds nothing, giving h·31^10 with int overflow wrapping.
    int result = this.announcementId.hashCode();
    result = 31 * result;
    result += this.subject == null ? 0 : this.subject.hashCode();
    result = 31 * result;
    result += this.text == null ? 0 : this.text.hashCode();
    result = 31 * result;
    result += this.shortText == null ? 0 : this.shortText.hashCode();
    result = 31 * result;
    result += this.dateTo == null ? 0 : this.dateTo.hashCode();
    result = 31 * result;
    result += this.dateFrom == null ? 0 : this.dateFrom.hashCode();
    result = 31 * result;
    result += this.userFrom == null ? 0 : this.userFrom.hashCode();
    result = 31 * result;
    result += this.usersTo == null ? 0 : this.usersTo.hashCode();
    result = 31 * result;
    result += this.isRead ? 1 : 0;
    result = 31 * result;
    result += this.hasFilesOrResources ? 1 : 0;
    result = 31 * result;
    result += this.filesAndResources == null ? 0 : this.filesAndResources.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "AnnouncementDbModel(announcementId="+this.announcementId+", subject="+this.subject+", text="+this.text+", shortText="+this.shortText+", dateTo="+this.dateTo+", dateFrom="+this.dateFrom+", userFrom="+this.userFrom+", usersTo="+this.usersTo+", isRead="+this.isRead+", hasFilesOrResources="+this.hasFilesOrResources+", filesAndResources="+this.filesAndResources+')';
  }
}

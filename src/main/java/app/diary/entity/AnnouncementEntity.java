/*
 * Holds one announcement as an immutable value: its id, subject and body texts, a date range, the
 * sender, a recipients string, a read flag and attached files. Only id is checked for null at
 * construction, so every other reference field may be null. equals and hashCode cover all eleven
 * fields, so two instances match only if each pair matches, with null matching null. toString
 * prints each field in constructor order.
 */
package app.diary.entity;

import java.util.Date;
import java.util.List;

import app.user.UserEntity;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementEntity {
    public final Date dateFrom;
    public final Date dateTo;
    public final List<FileEntity> filesAndResources;
    /**
     * Supplied by the caller and not computed from filesAndResources, so the constructor does not
     * tie this flag to whether the list is empty or null.
     */
    public final boolean hasFilesOrResources;
    public final String id;
    public final boolean isRead;
    public final String shortText;
    public final String subject;
    public final String text;
    public final UserEntity userFrom;
    public final String usersTo;

    /**
     * The arguments take dateTo before dateFrom. A caller that swaps them builds an entity with an
     * inverted range and gets no error.
     */
    public AnnouncementEntity(String id2, String subject2, String text2, String shortText2, Date dateTo2, Date dateFrom2, UserEntity userFrom2, String usersTo2, boolean isRead2, boolean hasFilesOrResources2, List<FileEntity> filesAndResources2) {
        // Throws with the name "id" when it is null, before any field is assigned. hashCode relies
        // on this check when it calls id.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(id2, "id");
        this.id = id2;
        this.subject = subject2;
        this.text = text2;
        this.shortText = shortText2;
        this.dateTo = dateTo2;
        this.dateFrom = dateFrom2;
        this.userFrom = userFrom2;
        this.usersTo = usersTo2;
        this.isRead = isRead2;
        this.hasFilesOrResources = hasFilesOrResources2;
        this.filesAndResources = filesAndResources2;
    }

    public final String getId() {
        return this.id;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getText() {
        return this.text;
    }

    public final String getShortText() {
        return this.shortText;
    }

    public final Date getDateTo() {
        return this.dateTo;
    }

    public final Date getDateFrom() {
        return this.dateFrom;
    }

    public final UserEntity getUserFrom() {
        return this.userFrom;
    }

    public final String getUsersTo() {
        return this.usersTo;
    }

    public final boolean isRead() {
        return this.isRead;
    }

    public final boolean hasFilesOrResources() {
        return this.hasFilesOrResources;
    }

    public final List<FileEntity> getFilesAndResources() {
        return this.filesAndResources;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnnouncementEntity)) {
            return false;
        }
        AnnouncementEntity announcementEntity = (AnnouncementEntity) obj;
        // areEqual counts two nulls as equal and otherwise calls equals. Dates therefore compare
        // by time, the file list compares element by element in order, and userFrom compares by
        // whatever equals UserEntity defines.
        if (!Intrinsics.areEqual((Object) this.id, (Object) announcementEntity.id) || !Intrinsics.areEqual((Object) this.subject, (Object) announcementEntity.subject) || !Intrinsics.areEqual((Object) this.text, (Object) announcementEntity.text) || !Intrinsics.areEqual((Object) this.shortText, (Object) announcementEntity.shortText) || !Intrinsics.areEqual((Object) this.dateTo, (Object) announcementEntity.dateTo) || !Intrinsics.areEqual((Object) this.dateFrom, (Object) announcementEntity.dateFrom) || !Intrinsics.areEqual((Object) this.userFrom, (Object) announcementEntity.userFrom) || !Intrinsics.areEqual((Object) this.usersTo, (Object) announcementEntity.usersTo) || this.isRead != announcementEntity.isRead || this.hasFilesOrResources != announcementEntity.hasFilesOrResources || !Intrinsics.areEqual((Object) this.filesAndResources, (Object) announcementEntity.filesAndResources)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        // Folds the fields in constructor parameter order: each step multiplies the running value
        // by 31 and adds the next field's hash, using 0 for a null. With id "a" the start is 97 *
        // 31 = 3007. Int overflow wraps silently, which only scrambles the hash.
        int hashCode = this.id.hashCode() * 31;
        String str = this.subject;
        int i5 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i6 = (hashCode + i) * 31;
        String str2 = this.text;
        if (str2 == null) {
            i2 = 0;
        } else {
            i2 = str2.hashCode();
        }
        int i7 = (i6 + i2) * 31;
        String str3 = this.shortText;
        if (str3 == null) {
            i3 = 0;
        } else {
            i3 = str3.hashCode();
        }
        Date date = this.dateTo;
        int i12 = (((i7 + i3) * 31) + (date == null ? 0 : date.hashCode())) * 31;
        Date date2 = this.dateFrom;
        int hashCode2 = (i12 + (date2 == null ? 0 : date2.hashCode())) * 31;
        UserEntity recipient = this.userFrom;
        if (recipient == null) {
            i4 = 0;
        } else {
            i4 = recipient.hashCode();
        }
        String str4 = this.usersTo;
        int i8 = (((hashCode2 + i4) * 31) + (str4 == null ? 0 : str4.hashCode())) * 31;
        boolean z = this.isRead;
        // A flag adds 1 for true and 0 for false before the remaining multiplies. isRead true
        // therefore raises the final hash by 31 * 31 = 961 and hasFilesOrResources true raises it
        // by 31, modulo int wraparound.
        int i10 = (i8 + (z ? 1 : 0)) * 31;
        boolean z2 = this.hasFilesOrResources;
        int i11 = (i10 + (z2 ? 1 : 0)) * 31;
        List<FileEntity> list = this.filesAndResources;
        if (list != null) {
            i5 = list.hashCode();
        }
        return i11 + i5;
    }

    @Override
    public String toString() {
        String str = this.id;
        String str2 = this.subject;
        String str3 = this.text;
        String str4 = this.shortText;
        Date date = this.dateTo;
        Date date2 = this.dateFrom;
        UserEntity recipient = this.userFrom;
        String str5 = this.usersTo;
        boolean z = this.isRead;
        boolean z2 = this.hasFilesOrResources;
        List<FileEntity> list = this.filesAndResources;
        // Dates appear through Date.toString and null fields as the text "null". The user and the
        // file list print through their own toString.
        return "AnnouncementEntity(id=" + str + ", subject=" + str2 + ", text=" + str3 + ", shortText=" + str4 + ", dateTo=" + date + ", dateFrom=" + date2 + ", userFrom=" + recipient + ", usersTo=" + str5 + ", isRead=" + z + ", hasFilesOrResources=" + z2 + ", filesAndResources=" + list + ")";
    }
}

/*
 * Holds one announcement as an immutable value. It carries an id, a subject, full and short text,
 * a date range, a sender, a recipients string, a read flag and attached files or resources. Only
 * id, dateFrom and dateTo are checked non-null at construction, and every other reference may be
 * null; equals, hashCode and toString all handle such nulls. Equality and hash cover all eleven
 * fields, so two instances match only when every field matches, including the read flag and the
 * file list.
 */
package app.viewmodel;

import com.tornetra.client.model.FileViewModel;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementViewModel {
    public final String id;
    public final String subject;
    public final String text;
    public final String shortText;
    public final Date dateFrom;
    public final Date dateTo;
    public final UserViewModel userFrom;
    /**
     * Recipients are kept as one string here, not as the list of users that MessageViewModel
     * holds.
     */
    public final String usersTo;
    public final boolean isRead;
    /**
     * Stored exactly as passed in. Nothing in this class ties the flag to whether
     * filesAndResources is null or empty.
     */
    public final boolean hasFilesOrResources;
    public final List<FileViewModel> filesAndResources;

    /**
     * The list reference is stored, not a copy, so later changes to the caller's list show through
     * this object and change its equality and hash.
     */
    public AnnouncementViewModel(String id, String subject, String text, String shortText, Date dateFrom, Date dateTo, UserViewModel userFrom, String usersTo, boolean isRead, boolean hasFilesOrResources, List<FileViewModel> list) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(dateFrom, "dateFrom");
        Intrinsics.checkNotNullParameter(dateTo, "dateTo");
        this.id = id;
        this.subject = subject;
        this.text = text;
        this.shortText = shortText;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.userFrom = userFrom;
        this.usersTo = usersTo;
        this.isRead = isRead;
        this.hasFilesOrResources = hasFilesOrResources;
        this.filesAndResources = list;
    }

    public final Date getDateFrom() {
        return this.dateFrom;
    }

    public final Date getDateTo() {
        return this.dateTo;
    }

    public final List<FileViewModel> getFilesAndResources() {
        return this.filesAndResources;
    }

    public final boolean hasFilesOrResources() {
        return this.hasFilesOrResources;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     * Intrinsics.areEqual treats two nulls as equal. The dates use Date.equals, so they must match
     * to the millisecond.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnouncementViewModel)) {
            return false;
        }
        AnnouncementViewModel announcementViewModel = (AnnouncementViewModel) other;
        if (!Intrinsics.areEqual(this.id, announcementViewModel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subject, announcementViewModel.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, announcementViewModel.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortText, announcementViewModel.shortText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateFrom, announcementViewModel.dateFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateTo, announcementViewModel.dateTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userFrom, announcementViewModel.userFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usersTo, announcementViewModel.usersTo)) {
            return false;
        }
        if (this.isRead != announcementViewModel.isRead) {
            return false;
        }
        return this.hasFilesOrResources == announcementViewModel.hasFilesOrResources && Intrinsics.areEqual(this.filesAndResources, announcementViewModel.filesAndResources);
    }

    public final String getShortText() {
        return this.shortText;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getText() {
        return this.text;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. Each null reference adds 0 and
        // each boolean adds 1 or 0. id and the two dates are dereferenced directly because the
        // constructor rejects null for them. Overflow simply wraps, as int arithmetic does.
        int result = this.id.hashCode() * 31;
        int result2 = (result + (this.subject == null ? 0 : this.subject.hashCode())) * 31;
        int result3 = (result2 + (this.text == null ? 0 : this.text.hashCode())) * 31;
        // This single step folds shortText, dateFrom and dateTo, keeping the same order and
        // multiplier as the other steps.
        int result4 = ((((result3 + (this.shortText == null ? 0 : this.shortText.hashCode())) * 31) + this.dateFrom.hashCode()) * 31 + this.dateTo.hashCode()) * 31;
        int result5 = (result4 + (this.userFrom == null ? 0 : this.userFrom.hashCode())) * 31;
        int result6 = (result5 + (this.usersTo == null ? 0 : this.usersTo.hashCode())) * 31;
        int result7 = (result6 + (this.isRead ? 1 : 0)) * 31;
        int result8 = (result7 + (this.hasFilesOrResources ? 1 : 0)) * 31;
        return result8 + (this.filesAndResources != null ? this.filesAndResources.hashCode() : 0);
    }

    public final UserViewModel getUserFrom() {
        return this.userFrom;
    }

    public final boolean isRead() {
        return this.isRead;
    }

    /**
     * Prints every field, including the full text and the file list, so the result can be long for
     * large announcements.
     */
    public String toString() {
        return "AnnouncementViewModel(id=" + this.id + ", subject=" + this.subject + ", text=" + this.text + ", shortText=" + this.shortText + ", dateFrom=" + this.dateFrom + ", dateTo=" + this.dateTo + ", userFrom=" + this.userFrom + ", usersTo=" + this.usersTo + ", isRead=" + this.isRead + ", hasFilesOrResources=" + this.hasFilesOrResources + ", filesAndResources=" + this.filesAndResources + ')';
    }
}

/*
 * Holds one message as an immutable value. It carries an id, a subject, full and short text, an
 * optional date, a sender, a list of recipients, read and attachment flags, a folder type and
 * attached files or resources. Only id and folderType are checked non-null at construction.
 * Equality and hash cover all eleven fields, and toString prints them all.
 */
package app.viewmodel;

import messages.MessageFolderType;

import com.tornetra.client.model.FileViewModel;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageViewModel {
    public final String id;
    public final String subject;
    public final String text;
    public final String shortText;
    /**
     * Unlike the announcement dates, this date may be null, and equals, hashCode and toString all
     * handle that.
     */
    public final Date date;
    public final UserViewModel userFrom;
    public final List<UserViewModel> usersTo;
    public final boolean isRead;
    /**
     * Stored exactly as passed in. Nothing in this class ties it to whether filesAndResources is
     * null or empty.
     */
    public final boolean hasAttachment;
    public final MessageFolderType folderType;
    public final List<FileViewModel> filesAndResources;

    /**
     * The recipient and file list references are stored, not copied, so later changes to those
     * lists show through this object and change its equality and hash.
     */
    public MessageViewModel(String id, String subject, String text, String shortText, Date date, UserViewModel userFrom, List<UserViewModel> usersTo, boolean isRead, boolean hasAttachment, MessageFolderType folderType, List<FileViewModel> list) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(folderType, "folderType");
        this.id = id;
        this.subject = subject;
        this.text = text;
        this.shortText = shortText;
        this.date = date;
        this.userFrom = userFrom;
        this.usersTo = usersTo;
        this.isRead = isRead;
        this.hasAttachment = hasAttachment;
        this.folderType = folderType;
        this.filesAndResources = list;
    }

    public final Date getDate() {
        return this.date;
    }

    public final List<FileViewModel> getFilesAndResources() {
        return this.filesAndResources;
    }

    public final MessageFolderType getFolderType() {
        return this.folderType;
    }

    public final boolean hasAttachment() {
        return this.hasAttachment;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Stops at the first differing field in declaration order, and Intrinsics.areEqual counts two
     * nulls as equal. The folder type is compared with ==, by reference.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageViewModel)) {
            return false;
        }
        MessageViewModel messageViewModel = (MessageViewModel) other;
        if (!Intrinsics.areEqual(this.id, messageViewModel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subject, messageViewModel.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, messageViewModel.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortText, messageViewModel.shortText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, messageViewModel.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userFrom, messageViewModel.userFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usersTo, messageViewModel.usersTo)) {
            return false;
        }
        if (this.isRead != messageViewModel.isRead) {
            return false;
        }
        if (this.hasAttachment != messageViewModel.hasAttachment) {
            return false;
        }
        return this.folderType == messageViewModel.folderType && Intrinsics.areEqual(this.filesAndResources, messageViewModel.filesAndResources);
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

    /**
     * Folds the fields in declaration order with multiplier 31. Each null reference adds 0 and
     * each boolean adds 1 or 0. Only id and folderType are dereferenced without a check, matching
     * the constructor's checks. A message whose other references are all null still hashes without
     * error.
     */
    public int hashCode() {
        int result = this.id.hashCode() * 31;
        int result2 = (result + (this.subject == null ? 0 : this.subject.hashCode())) * 31;
        int result3 = (result2 + (this.text == null ? 0 : this.text.hashCode())) * 31;
        int result4 = (result3 + (this.shortText == null ? 0 : this.shortText.hashCode())) * 31;
        int result5 = (result4 + (this.date == null ? 0 : this.date.hashCode())) * 31;
        int result6 = (result5 + (this.userFrom == null ? 0 : this.userFrom.hashCode())) * 31;
        int result7 = (result6 + (this.usersTo == null ? 0 : this.usersTo.hashCode())) * 31;
        int result8 = (result7 + (this.isRead ? 1 : 0)) * 31;
        // This single step folds hasAttachment and then folderType, keeping the declaration order.
        int result9 = ((result8 + (this.hasAttachment ? 1 : 0)) * 31 + this.folderType.hashCode()) * 31;
        return result9 + (this.filesAndResources != null ? this.filesAndResources.hashCode() : 0);
    }

    public final UserViewModel getUserFrom() {
        return this.userFrom;
    }

    public final List<UserViewModel> getUsersTo() {
        return this.usersTo;
    }

    public final boolean isRead() {
        return this.isRead;
    }

    public String toString() {
        return "MessageViewModel(id=" + this.id + ", subject=" + this.subject + ", text=" + this.text + ", shortText=" + this.shortText + ", date=" + this.date + ", userFrom=" + this.userFrom + ", usersTo=" + this.usersTo + ", isRead=" + this.isRead + ", hasAttachment=" + this.hasAttachment + ", folderType=" + this.folderType + ", filesAndResources=" + this.filesAndResources + ')';
    }
}

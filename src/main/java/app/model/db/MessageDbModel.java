/*
 * Holds one message with its id, subject, full and short text, date, sender, recipients, read and
 * attachment flags, folder type and attached files. Only messageId and messageFolderType are
 * required and final; every other field is public and can be reassigned. hasFilesOrResources has
 * two getters and the class's only setter. equals, hashCode and toString are value-based over all
 * eleven fields, and the nested user and file lists are compared through their own equals.
 */
package app.model.db;

import messages.MessageFolderType;
import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDbModel {
    public Date date;
    public List<FileDbModel> filesAndResources;
    /**
     * This flag is stored apart from filesAndResources. Nothing here derives one from the other,
     * so the flag and the list can disagree.
     */
    public boolean hasFilesOrResources;
    public boolean isRead;
    public final MessageFolderType messageFolderType;
    public final String messageId;
    public String shortText;
    public String subject;
    public String text;
    public UserDbModel userFrom;
    public List<UserDbModel> usersTo;

    public MessageDbModel(String messageId, String subject, String text, String shortText, Date date, UserDbModel userFrom, List<UserDbModel> usersTo, boolean isRead, boolean hasFilesOrResources, MessageFolderType messageFolderType, List<FileDbModel> filesAndResources) {
        // A null messageId or messageFolderType throws here. This check is why hashCode can call
        // hashCode on both fields without null checks.
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(messageFolderType, "messageFolderType");
        this.messageId = messageId;
        this.subject = subject;
        this.text = text;
        this.shortText = shortText;
        this.date = date;
        this.userFrom = userFrom;
        this.usersTo = usersTo;
        this.isRead = isRead;
        this.hasFilesOrResources = hasFilesOrResources;
        this.messageFolderType = messageFolderType;
        this.filesAndResources = filesAndResources;
    }

    public final Date getDate() {
        return this.date;
    }

    public final List<FileDbModel> getFilesAndResources() {
        return this.filesAndResources;
    }

    /**
     * Returns the same field as hasFilesOrResources(), so the two getters always agree.
     */
    public final boolean getHasFilesOrResources() {
        return this.hasFilesOrResources;
    }

    public final MessageFolderType getMessageFolderType() {
        return this.messageFolderType;
    }

    public final String getMessageId() {
        return this.messageId;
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

    public final UserDbModel getUserFrom() {
        return this.userFrom;
    }

    public final List<UserDbModel> getUsersTo() {
        return this.usersTo;
    }

    public final boolean isRead() {
        return this.isRead;
    }

    public final boolean hasFilesOrResources() {
        return this.hasFilesOrResources;
    }

    /**
     * This changes a field that equals and hashCode use. Setting it on an object held in a hash
     * set, or used as a map key, leaves the object filed under its old hash.
     */
    public final void setHasFilesOrResources(boolean hasFilesOrResources) {
        this.hasFilesOrResources = hasFilesOrResources;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageDbModel)) {
            return false;
        }
        MessageDbModel messageDbModel = (MessageDbModel) obj;
        if (!Intrinsics.areEqual(this.messageId, messageDbModel.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subject, messageDbModel.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, messageDbModel.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortText, messageDbModel.shortText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, messageDbModel.date)) {
            return false;
        }
        // The sender and the recipient list are compared through UserDbModel.equals and
        // List.equals. The recipients must therefore match in order.
        if (!Intrinsics.areEqual(this.userFrom, messageDbModel.userFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usersTo, messageDbModel.usersTo)) {
            return false;
        }
        // The booleans are compared directly, so a copy marked read and a copy marked unread are
        // unequal.
        if (this.isRead != messageDbModel.isRead) {
            return false;
        }
        if (this.hasFilesOrResources != messageDbModel.hasFilesOrResources) {
            return false;
        }
        // The folder type is compared by reference identity, not through equals.
        if (this.messageFolderType != messageDbModel.messageFolderType) {
            return false;
        }
        return Intrinsics.areEqual(this.filesAndResources, messageDbModel.filesAndResources);
    }

    @Override
    public int hashCode() {
        int messageIdHash = this.messageId.hashCode() * 31;
        String subject = this.subject;
        int filesHash = 0;
        int subjectHash = (messageIdHash + (subject == null ? 0 : subject.hashCode())) * 31;
        String text = this.text;
        int textHash = (subjectHash + (text == null ? 0 : text.hashCode())) * 31;
        String shortText = this.shortText;
        int shortTextHash = (textHash + (shortText == null ? 0 : shortText.hashCode())) * 31;
        Date date = this.date;
        int dateHash = (shortTextHash + (date == null ? 0 : date.hashCode())) * 31;
        UserDbModel userFrom = this.userFrom;
        int userFromHash = (dateHash + (userFrom == null ? 0 : userFrom.hashCode())) * 31;
        List<UserDbModel> usersTo = this.usersTo;
        int usersToHash = (userFromHash + (usersTo == null ? 0 : usersTo.hashCode())) * 31;
        // Each boolean contributes 1 when true and 0 when false. For example, isRead true adds 1
        // before the next multiply by 31.
        int read = this.isRead ? 1 : 0;
        int readHash = (usersToHash + read) * 31;
        int hasFiles = this.hasFilesOrResources ? 1 : 0;
        // The folder type is hashed without a null check, which the constructor's check allows.
        // The files list is then added last with no final multiply.
        int folderTypeHash = (((readHash + hasFiles) * 31) + this.messageFolderType.hashCode()) * 31;
        List<FileDbModel> filesAndResources = this.filesAndResources;
        if (filesAndResources != null) {
            filesHash = filesAndResources.hashCode();
        }
        return folderTypeHash + filesHash;
    }

    @Override
    public String toString() {
        // The full text, the sender, the recipients and the files each print through their own
        // toString.
        return "MessageDbModel(messageId=" + this.messageId + ", subject=" + this.subject + ", text=" + this.text + ", shortText=" + this.shortText + ", date=" + this.date + ", userFrom=" + this.userFrom + ", usersTo=" + this.usersTo + ", isRead=" + this.isRead + ", hasFilesOrResources=" + this.hasFilesOrResources + ", messageFolderType=" + this.messageFolderType + ", filesAndResources=" + this.filesAndResources + ")";
    }
}

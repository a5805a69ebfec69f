/*
 * Domain form of one message, built once and never changed: every field is final and set in the
 * constructor. Only id and folderType are checked for null there. equals compares all eleven
 * fields, and hashCode folds them in declaration order with multiplier 31, counting a null
 * reference as 0 and each boolean as 1 or 0. toString prints every field, including the full text
 * and both lists.
 */
package app.message.entity;

import app.diary.entity.FileEntity;
import app.user.UserEntity;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import messages.MessageFolderType;

/**
 * A message of one folder. Only id and folderType are required; every other reference field may be
 * null.
 */
public final class Message {
    public final String id;
    public final String subject;
    public final String text;
    public final String shortText;
    public final Date date;
    public final UserEntity userFrom;
    /**
     * The list passed to the constructor is stored as it is, so later changes to it show through
     * here and alter equals and hashCode.
     */
    public final List<UserEntity> usersTo;
    /**
     * Plain booleans, so they have no null state and always take part in equality and hashing.
     */
    public final boolean isRead;
    public final boolean hasAttachment;
    public final MessageFolderType folderType;
    public final List<FileEntity> filesAndResources;

    /**
     * Only the two checked parameters throw on null. A null subject, text, date, sender or list is
     * kept as null, so each reader must guard it.
     */
    public Message(String id, String subject, String text, String shortText, Date date, UserEntity userFrom, List<UserEntity> usersTo, boolean isRead, boolean hasAttachment, MessageFolderType folderType, List<FileEntity> filesAndResources) {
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
        this.filesAndResources = filesAndResources;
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

    public final Date getDate() {
        return this.date;
    }

    public final UserEntity getUserFrom() {
        return this.userFrom;
    }

    public final List<UserEntity> getUsersTo() {
        return this.usersTo;
    }

    public final boolean isRead() {
        return this.isRead;
    }

    public final boolean getHasAttachment() {
        return this.hasAttachment;
    }

    public final MessageFolderType getFolderType() {
        return this.folderType;
    }

    public final List<FileEntity> getFilesAndResources() {
        return this.filesAndResources;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Message)) {
            return false;
        }
        Message message = (Message) other;
        // folderType is compared by identity with ==. The other references go through areEqual,
        // which treats two nulls as equal.
        return Intrinsics.areEqual(this.id, message.id) && Intrinsics.areEqual(this.subject, message.subject)
                && Intrinsics.areEqual(this.text, message.text) && Intrinsics.areEqual(this.shortText, message.shortText)
                && Intrinsics.areEqual(this.date, message.date) && Intrinsics.areEqual(this.userFrom, message.userFrom)
                && Intrinsics.areEqual(this.usersTo, message.usersTo) && this.isRead == message.isRead
                && this.hasAttachment == message.hasAttachment && this.folderType == message.folderType
                && Intrinsics.areEqual(this.filesAndResources, message.filesAndResources);
    }

    @Override
    public int hashCode() {
        // id and folderType are non-null by construction, so they are hashed without a guard.
        int result = this.id.hashCode();
        result = result * 31 + (this.subject == null ? 0 : this.subject.hashCode());
        result = result * 31 + (this.text == null ? 0 : this.text.hashCode());
        result = result * 31 + (this.shortText == null ? 0 : this.shortText.hashCode());
        result = result * 31 + (this.date == null ? 0 : this.date.hashCode());
        result = result * 31 + (this.userFrom == null ? 0 : this.userFrom.hashCode());
        result = result * 31 + (this.usersTo == null ? 0 : this.usersTo.hashCode());
        // Each flag adds 1 when true and 0 when false. For example, a read message without
        // attachment adds 1 here and 0 on the next step.
        result = result * 31 + (this.isRead ? 1 : 0);
        result = result * 31 + (this.hasAttachment ? 1 : 0);
        result = result * 31 + this.folderType.hashCode();
        return result * 31 + (this.filesAndResources == null ? 0 : this.filesAndResources.hashCode());
    }

    @Override
    public String toString() {
        return "Message(id=" + this.id + ", subject=" + this.subject + ", text=" + this.text + ", shortText=" + this.shortText + ", date=" + this.date + ", userFrom=" + this.userFrom + ", usersTo=" + this.usersTo + ", isRead=" + this.isRead + ", hasAttachment=" + this.hasAttachment + ", folderType=" + this.folderType + ", filesAndResources=" + this.filesAndResources + ')';
    }
}

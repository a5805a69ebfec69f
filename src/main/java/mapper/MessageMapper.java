/*
 * Converts messages in two steps: a network MessageModel becomes a stored MessageDbModel, and a
 * stored model becomes a display Message. Sender and recipients go through the injected
 * UserMapper, and files through the injected EntryMapper. toAttachments merges a message's files
 * and resources into the one list that toMessage stores, and toDisplayMessage later turns each
 * entry into a FileEntity. The list methods map each element in order, so output order and size
 * match the input.
 */
package mapper;

import app.model.db.FileDbModel;
import app.model.db.MessageDbModel;
import app.model.db.UserDbModel;
import app.diary.entity.FileEntity;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import app.message.entity.Message;
import messages.MessageFolderType;
import app.network.model.FileModel;
import app.network.model.MessageModel;
import app.network.model.User;
import app.user.UserEntity;

public final class MessageMapper {
    /**
     * Maps senders and recipients in both directions: toUser when storing, toUserEntity when
     * displaying.
     */
    public final UserMapper userMapper;
    /**
     * Converts attachments: fromApi when storing, toUi when displaying.
     */
    public final EntryMapper fileMapper;

    public MessageMapper(UserMapper userMapper, EntryMapper fileMapper) {
        this.userMapper = userMapper;
        this.fileMapper = fileMapper;
    }

    // Plain files come first, resource files are appended after them.
    public final List<FileDbModel> toAttachments(List<FileModel> fileModels, List<FileModel> resourceFileModels) {
        // A null argument adds nothing, so two nulls give an empty list; for example, two files
        // and one resource give three entries, with the resource last.
        List<FileDbModel> files = new ArrayList<>();
        List<FileDbModel> attachments = null;
        if (fileModels != null) {
            attachments = SequencesKt.toList(SequencesKt.map(CollectionsKt.asSequence(fileModels), it -> fileMapper.fromApi(it, false)));
        }
        // Reached only when fileModels is null, because toList never returns null; the empty list
        // keeps addAll from receiving null.
        if (attachments == null) {
            attachments = CollectionsKt.emptyList();
        }
        files.addAll(attachments);
        List<FileDbModel> resources = null;
        if (resourceFileModels != null) {
            // Resource models are passed to fromApi with true, while plain files pass false; how
            // the flag is used is up to EntryMapper.
            resources = SequencesKt.toList(SequencesKt.map(CollectionsKt.asSequence(resourceFileModels), it -> fileMapper.fromApi(it, true)));
        }
        if (resources == null) {
            resources = CollectionsKt.emptyList();
        }
        files.addAll(resources);
        return files;
    }

    /**
     * Builds the stored form of one network message and tags it with the folder type the caller
     * supplies.
     */
    public final MessageDbModel toMessage(MessageModel model, MessageFolderType messageFolderType) {
        String id = model.getId();
        String subject = model.getSubject();
        String text = model.getText();
        String shortText = model.getShortText();
        Date date = model.getDate();
        User userFromModel = model.getUserFrom();
        UserDbModel userFrom = userFromModel == null ? null : userMapper.toUser(userFromModel);
        List<User> usersToModel = model.getUserTo();
        // Recipients may arrive under either getter: getUserTo wins when set, and getUsersTo is
        // read only when getUserTo is null.
        if (usersToModel == null) {
            usersToModel = model.getUsersTo();
        }
        // With no recipient list under either getter, usersTo stays null rather than becoming an
        // empty list.
        List<UserDbModel> usersTo = null;
        if (usersToModel != null) {
            // Presizes the list to the recipient count, since the input is a collection.
            usersTo = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(usersToModel, 10));
            for (User it : usersToModel) {
                usersTo.add(userMapper.toUser(it));
            }
        }
        // The network gives an unread flag and the stored model keeps a read flag, so unread true
        // becomes isRead false.
        boolean isRead = !model.getUnread();
        // True when either network flag is set, even if the file lists turn out empty.
        boolean hasFilesOrResources = model.getWithFiles() || model.getWithResources();
        // Never null, because toAttachments returns an empty list when both inputs are missing.
        List<FileDbModel> filesAndResources = toAttachments(model.getFiles(), model.getResources());
        return new MessageDbModel(id, subject, text, shortText, date, userFrom, usersTo, isRead, hasFilesOrResources, messageFolderType, filesAndResources);
    }

    /**
     * Maps each network message in order with the same folder type; a null list throws when it is
     * iterated.
     */
    public final List<MessageDbModel> toMessages(List<MessageModel> from, MessageFolderType messageFolderType) {
        List<MessageDbModel> messages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(from, 10));
        for (MessageModel it : from) {
            messages.add(toMessage(it, messageFolderType));
        }
        return messages;
    }

    /**
     * Turns a stored message into a display message; null sender, recipient or file lists stay
     * null rather than becoming empty.
     */
    public final Message toDisplayMessage(MessageDbModel model) {
        String id = model.getMessageId();
        String subject = model.getSubject();
        String text = model.getText();
        String shortText = model.getShortText();
        Date date = model.getDate();
        UserDbModel userFromDbModel = model.getUserFrom();
        UserEntity userFrom = userFromDbModel == null ? null : userMapper.toUserEntity(userFromDbModel);
        List<UserDbModel> usersToDbModel = model.getUsersTo();
        List<UserEntity> usersTo = null;
        if (usersToDbModel != null) {
            usersTo = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(usersToDbModel, 10));
            for (UserDbModel it : usersToDbModel) {
                usersTo.add(userMapper.toUserEntity(it));
            }
        }
        boolean isRead = model.isRead();
        boolean hasFilesOrResources = model.hasFilesOrResources();
        MessageFolderType messageFolderType = model.getMessageFolderType();
        List<FileDbModel> filesAndResourcesDbModel = model.getFilesAndResources();
        List<FileEntity> filesAndResources = null;
        if (filesAndResourcesDbModel != null) {
            filesAndResources = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filesAndResourcesDbModel, 10));
            for (FileDbModel it : filesAndResourcesDbModel) {
                filesAndResources.add(fileMapper.toUi(it));
            }
        }
        return new Message(id, subject, text, shortText, date, userFrom, usersTo, isRead, hasFilesOrResources, messageFolderType, filesAndResources);
    }

    /**
     * Maps each stored message in order; a null list throws when it is iterated.
     */
    public final List<Message> toDisplayMessages(List<MessageDbModel> from) {
        List<Message> messages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(from, 10));
        for (MessageDbModel it : from) {
            messages.add(toDisplayMessage(it));
        }
        return messages;
    }
}

/*
 * Maps message entities into MessageViewModel objects, converting the sender and each recipient
 * through UserViewMapper and each file through FileViewMapper. The list method turns a null list
 * into an empty one, but the per-message mapper keeps a missing sender, recipient list or file
 * list as null.
 */
package app.diary.mapper;

import app.diary.entity.FileEntity;

import app.message.entity.Message;

import messages.MessageFolderType;

import app.user.UserEntity;

import app.viewmodel.MessageViewModel;

import app.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TaskViewMapper {
    public final FileViewMapper fileViewMapper;
    public final UserViewMapper userViewMapper;

    public TaskViewMapper(UserViewMapper userViewMapper, FileViewMapper fileViewMapper) {
        this.userViewMapper = userViewMapper;
        this.fileViewMapper = fileViewMapper;
    }

    public final MessageViewModel toTaskView(Message message2) {
        String id = message2.getId();
        String subject = message2.getSubject();
        String text = message2.getText();
        String shortText = message2.getShortText();
        Date date = message2.getDate();
        UserEntity userFrom = message2.getUserFrom();
        ArrayList arrayList = null;
        UserViewModel userView = userFrom == null ? null : this.userViewMapper.toUserView(userFrom);
        Iterable<UserEntity> usersTo = message2.getUsersTo();
        ArrayList arrayList2;
        // A null recipient collection stays null. Otherwise the result is presized from the
        // collection and keeps its order.
        if (usersTo == null) {
            arrayList2 = null;
        } else {
            arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(usersTo, 10));
            for (UserEntity userEntity : usersTo) {
                arrayList2.add(this.userViewMapper.toUserView(userEntity));
            }
        }
        boolean isRead = message2.isRead();
        boolean hasAttachment = message2.getHasAttachment();
        MessageFolderType folderType = message2.getFolderType();
        Iterable<FileEntity> filesAndResources = message2.getFilesAndResources();
        // Files work the same way: null stays null, while an empty collection gives an empty list,
        // so the two cases reach the view model differently.
        if (filesAndResources != null) {
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filesAndResources, 10));
            for (FileEntity fileEntity : filesAndResources) {
                arrayList.add(this.fileViewMapper.toFileView(fileEntity));
            }
        }
        // The folder type and the attachment flag are copied as they are; hasAttachment is not
        // derived from the file list.
        return new MessageViewModel(id, subject, text, shortText, date, userView, arrayList2, isRead, hasAttachment, folderType, arrayList);
    }

    /**
     * Null input yields an empty list. Otherwise there is one model per message, in input order.
     */
    public final List<MessageViewModel> toTaskViewList(List<Message> list) {
        List<MessageViewModel> emptyList;
        List<MessageViewModel> list2;
        if (list == null) {
            list2 = null;
        } else {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<Message> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(toTaskView(it.next()));
            }
            list2 = arrayList;
        }
        if (list2 != null) {
            return list2;
        }
        emptyList = CollectionsKt.emptyList();
        return emptyList;
    }
}

/*
 * Maps announcement entities to AnnouncementViewModel, singly or as a list, using UserViewMapper
 * for the sender and FileViewMapper for attached files and resources. Missing dates are filled
 * with the current time and a missing sender stays null. Ids, texts, recipients and flags pass
 * through as given.
 */
package app.diary.mapper;

import app.diary.entity.AnnouncementEntity;

import app.user.UserEntity;

import app.viewmodel.AnnouncementViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class HomeworkViewMapper {
    public final FileViewMapper fileViewMapper;
    public final UserViewMapper userViewMapper;

    public HomeworkViewMapper(UserViewMapper userViewMapper, FileViewMapper fileViewMapper) {
        this.userViewMapper = userViewMapper;
        this.fileViewMapper = fileViewMapper;
    }

    public final AnnouncementViewModel mapHomework(AnnouncementEntity announcementEntity) {
        String id = announcementEntity.getId();
        String subject = announcementEntity.getSubject();
        String text = announcementEntity.getText();
        String shortText = announcementEntity.getShortText();
        Date dateFrom = announcementEntity.getDateFrom();
        // Each missing date is replaced by a new Date taken at mapping time, so two missing dates
        // may differ by the moment between the two calls.
        if (dateFrom == null) {
            dateFrom = new Date();
        }
        Date date = dateFrom;
        Date dateTo = announcementEntity.getDateTo();
        if (dateTo == null) {
            dateTo = new Date();
        }
        Date date2 = dateTo;
        UserEntity userFrom = announcementEntity.getUserFrom();
        // Recipients are passed on as entity objects. Unlike the sender, they are not converted
        // through UserViewMapper.
        return new AnnouncementViewModel(id, subject, text, shortText, date, date2, userFrom == null ? null : this.userViewMapper.toUserView(userFrom), announcementEntity.getUsersTo(), announcementEntity.isRead(), announcementEntity.hasFilesOrResources(), this.fileViewMapper.toFileViewList(announcementEntity.getFilesAndResources()));
    }

    /**
     * Null input yields an empty list. Otherwise there is one model per announcement, in input
     * order.
     */
    public final List<AnnouncementViewModel> mapHomeworkList(List<AnnouncementEntity> list) {
        List<AnnouncementViewModel> emptyList;
        List<AnnouncementViewModel> list2;
        if (list == null) {
            list2 = null;
        } else {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<AnnouncementEntity> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(mapHomework(it.next()));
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

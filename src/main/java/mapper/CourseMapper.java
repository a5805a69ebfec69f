/*
 * Converts announcements from the network AnnouncementModel to the stored AnnouncementDbModel, and
 * from the stored model to the UI AnnouncementEntity, one at a time or as lists. Users and
 * attachments are converted by the injected userMapper and fileMapper. Files and resources arrive
 * as two lists but are merged into one stored list, and the flag for whether attachments exist
 * travels separately from that list.
 */
package mapper;

import app.diary.entity.AnnouncementEntity;
import app.diary.entity.FileEntity;
import app.model.db.AnnouncementDbModel;
import app.model.db.FileDbModel;
import app.model.db.UserDbModel;
import app.network.model.AnnouncementModel;
import app.network.model.FileModel;
import app.network.model.User;
import app.user.UserEntity;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class CourseMapper {
    public final UserMapper userMapper;
    public final EntryMapper fileMapper;

    public CourseMapper(UserMapper userMapper, EntryMapper entryMapper) {
        Intrinsics.checkNotNullParameter(userMapper, "userMapper");
        Intrinsics.checkNotNullParameter(entryMapper, "fileMapper");
        this.userMapper = userMapper;
        this.fileMapper = entryMapper;
    }

    /**
     * Builds one new list with all mapped files first and then all mapped resources; a null input
     * list adds nothing, so the result is never null. For example, two files and one resource give
     * three entries: the first two mapped with isResource false and the last with true.
     */
    public final List<FileDbModel> toFileList(List<FileModel> files, List<FileModel> resources) {
        List result = new ArrayList();

        Sequence sequence;

        // files take false for the isResource argument of fromApi
        List resultFiles = files == null || (sequence = SequencesKt.map(CollectionsKt.asSequence(files), it -> fileMapper.fromApi(it, false))) == null ? null : SequencesKt.toList(sequence);
        result.addAll(resultFiles == null ? CollectionsKt.emptyList() : resultFiles);

        // Resources pass true and are appended only after every file.
        List resultResources = resources == null || (sequence = SequencesKt.map(CollectionsKt.asSequence(resources), it -> fileMapper.fromApi(it, true))) == null ? null : SequencesKt.toList(sequence);
        result.addAll(resultResources == null ? CollectionsKt.emptyList() : resultResources);

        return result;
    }

    public final AnnouncementDbModel toCourse(AnnouncementModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        String announcementId = model.getAnnouncementId();
        String subject = model.getSubject();
        String text = model.getText();
        String shortText = model.getShortText();
        Date dateTo = model.getDateTo();
        Date dateFrom = model.getDateFrom();
        User user = model.getUserFrom();
        // A missing sender stays null rather than reaching userMapper.toUser, which rejects null.
        UserDbModel userFrom = user == null ? null : userMapper.toUser(user);
        String usersTo = model.getUsersTo();
        // The network model reports unread while the stored model keeps read, so the flag is
        // inverted.
        boolean isRead = !model.isUnread();
        // True when either network flag is set, whatever the file lists hold; for example,
        // withFiles false and withResources true gives true.
        boolean z = model.getWithFiles() || model.getWithResources();
        List<FileDbModel> files = this.toFileList(model.getFiles(), model.getResources());

        return new AnnouncementDbModel(announcementId, subject, text, shortText, dateTo, dateFrom, userFrom, usersTo, isRead, z, files);
    }

    /**
     * Keeps input order; the ArrayList is presized to the input's size, or to 10 when the Iterable
     * is not a Collection.
     */
    public final List<AnnouncementDbModel> toCourses(List<AnnouncementModel> from) {
        Intrinsics.checkNotNullParameter(from, "from");
        Iterable announcements = from;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(announcements, 10));

        for (Object item : announcements) {
            AnnouncementModel announcementModel = (AnnouncementModel) item;
            destination.add(toCourse(announcementModel));
        }
        return (List) destination;
    }

    /**
     * Unlike toCourse, a null attachment list stays null here instead of becoming an empty list.
     */
    public final AnnouncementEntity toCourseDto(AnnouncementDbModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        String announcementId = model.getAnnouncementId();
        String subject = model.getSubject();
        String text = model.getText();
        String shortText = model.getShortText();
        Date dateTo = model.getDateTo();
        Date dateFrom = model.getDateFrom();
        // The stored sender goes through userMapper.toUserEntity only when present, since that
        // method rejects null.
        UserEntity recipient = (model.getUserFrom() == null) ? null :  this.userMapper.toUserEntity(model.getUserFrom());
        String usersTo = model.getUsersTo();
        boolean isRead = model.isRead();
        boolean hasFilesOrResources = model.getHasFilesOrResources();

        List<FileEntity> files;

        if (model.getFilesAndResources() == null) {
            files = null;
        } else {
            Iterable<FileDbModel> filesAndResources = model.getFilesAndResources();
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(filesAndResources, 10));

            Collection result = destination;

            // Each stored attachment goes through fileMapper.toUi in stored order, so lists built
            // by toFileList still show files before resources.
            for (FileDbModel fileDbModel : filesAndResources) {
                Object file = this.fileMapper.toUi(fileDbModel);
                result.add(file);
            }

            files = (List) destination;
        }

        return new AnnouncementEntity(announcementId, subject, text, shortText, dateTo, dateFrom, recipient, usersTo, isRead, hasFilesOrResources, files);
    }

    public final List<AnnouncementEntity> toCourseDtos(List<AnnouncementDbModel> from) {
        Intrinsics.checkNotNullParameter(from, "from");
        Iterable announcements = from;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(announcements, 10));

        Collection result = destination;

        for (Object item : announcements) {
            AnnouncementDbModel announcementDbModel = (AnnouncementDbModel) item;
            result.add(toCourseDto(announcementDbModel));
        }

        return (List) destination;
    }
}

/*
 * Converts student schedules from network models to stored models, and from stored models to
 * display entities. A schedule day holds regular lessons and extra lessons, each mapped one
 * element at a time. Lesson times are parsed with the injected DateFormatter using the
 * LESSON_RINGS pattern when storing. The day date stays a string until display, where it is parsed
 * with the PERIOD pattern. The list-level methods turn a null input list into an empty list, while
 * null lesson lists inside a stored day stay null until the display step replaces them with empty
 * lists.
 */
package mapper;

import app.datetime.DateFormatter;
import app.model.db.ExtraLessonDbModel;
import app.model.db.LessonDbModel;
import app.model.db.ScheduleDbModel;
import app.diary.entity.ExtraLessonEntity;
import app.diary.entity.LessonEntity;
import app.diary.entity.ScheduleEntity;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.schedule.model.ExtraLessonNwModel;
import app.schedule.model.LessonNwModel;
import app.schedule.model.ScheduleNwModel;

public final class StudentMapper {
    /**
     * Parses time and date strings for both directions, storing and display.
     */
    public final DateFormatter dateParser;


    public StudentMapper(DateFormatter dateParser) {
        this.dateParser = dateParser;
    }

    /**
     * Maps one extra lesson for storage; its nullable Boolean flags are copied unchanged, so an
     * absent flag stays null until toDisplayLesson turns it into false.
     */
    public final ExtraLessonDbModel toLessonRing(ExtraLessonNwModel from) {
        String name = from.getName();
        String teacher = from.getTeacher();
        String group = from.getGroup();
        String groupShort = from.getGroupShort();
        // parse can return null, as toDisplayStudentSchedule checks for it, and such a null time
        // is stored unchanged here.
        Date startTime = dateParser.parse(from.getStartTime(), DateFormatter.DatePattern.LESSON_RINGS);
        Date endTime = dateParser.parse(from.getEndTime(), DateFormatter.DatePattern.LESSON_RINGS);
        Boolean isRegisterOpen = from.getIsRegisterOpen();
        String registerId = from.getRegisterId();
        String description = from.getDescription();
        Boolean isStudentRegistered = from.getIsStudentRegistered();
        int sortIndex = from.getSortIndex();
        // The arguments are positional: groupShort goes before group and description before
        // registerId. Reordering them would still compile and silently swap values of the same
        // type.
        return new ExtraLessonDbModel(
                name,
                groupShort,
                group,
                teacher,
                startTime,
                endTime,
                isRegisterOpen,
                description,
                registerId,
                isStudentRegistered,
                sortIndex);
    }

    /**
     * Maps one regular lesson for storage, parsing start and end with the same LESSON_RINGS
     * pattern used for extra lessons.
     */
    public final LessonDbModel toLesson(LessonNwModel from) {
        String name = from.getName();
        String num = from.getNumber();
        String room = from.getRoom();
        String teacher = from.getTeacher();
        String group = from.getGroup();
        String groupShort = from.getGroupShort();
        Date startTime = dateParser.parse(from.getStartTime(), DateFormatter.DatePattern.LESSON_RINGS);
        Date endTime = dateParser.parse(from.getEndTime(), DateFormatter.DatePattern.LESSON_RINGS);
        String topic = from.getTopic();
        int sortIndex = from.getSortIndex();
        // Positional String arguments again put groupShort before group, so a swap would compile
        // and silently exchange the two values.
        return new LessonDbModel(
                name,
                num,
                room,
                teacher,
                groupShort,
                group,
                startTime,
                endTime,
                topic,
                sortIndex
        );
    }

    /**
     * Maps each schedule day in order with the same studentId, and a null list gives an empty
     * list; for example, three network days give three stored days, all owned by studentId.
     */
    public final List<ScheduleDbModel> toStudentSchedules(List<ScheduleNwModel> from, String studentId) {
        List<ScheduleDbModel> schedules = null;
        if (from != null) {
            schedules = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(from, 10));
            for (ScheduleNwModel it : from) {
                schedules.add(toStudentSchedule(it, studentId));
            }
        }
        return schedules == null ? CollectionsKt.emptyList() : schedules;
    }

    /**
     * Builds one stored day: the day's name becomes dayDate, defaulting to an empty string, and
     * its title becomes dayName.
     */
    public final ScheduleDbModel toStudentSchedule(ScheduleNwModel from, String studentId) {
        String name = from.getName();
        String dayDate = name == null ? "" : name;
        String dayName = from.getTitle();
        List<LessonNwModel> lessonNws = from.getLessons();
        // Null lesson or extra-lesson lists stay null in the stored model, and
        // toDisplayStudentSchedule later substitutes empty lists.
        List<LessonDbModel> lessons = null;
        if (lessonNws != null) {
            lessons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lessonNws, 10));
            for (LessonNwModel it : lessonNws) {
                lessons.add(toLesson(it));
            }
        }
        List<ExtraLessonNwModel> extraLessonsNw = from.getExtraLessons();
        List<ExtraLessonDbModel> extraLessons = null;
        if (extraLessonsNw != null) {
            extraLessons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(extraLessonsNw, 10));
            for (ExtraLessonNwModel it : extraLessonsNw) {
                extraLessons.add(toLessonRing(it));
            }
        }
        return new ScheduleDbModel(dayDate, studentId, dayName, lessons, extraLessons);
    }

    /**
     * Turns the nullable flags into plain booleans: only Boolean.TRUE gives true, so both null and
     * FALSE give false.
     */
    public final ExtraLessonEntity toDisplayLesson(ExtraLessonDbModel from) {
        return new ExtraLessonEntity(
                from.getName(),
                from.getGroup(),
                from.getGroupShort(),
                from.getStartTime(),
                from.getEndTime(),
                from.getTeacher(),
                Intrinsics.areEqual(from.getIsRegisterOpen(), Boolean.TRUE),
                from.getDescription(),
                from.getRegisterId(),
                Intrinsics.areEqual(from.getIsStudentRegistered(), Boolean.TRUE),
                from.getSortIndex());
    }

    /**
     * Copies the stored lesson field by field with no parsing or defaults, so nulls pass through
     * to the entity.
     */
    public final LessonEntity toDisplayLessonRing(LessonDbModel from) {
        return new LessonEntity(
                from.getDescription(),
                from.getNum(),
                from.getRoom(),
                from.getTeacher(),
                from.getGroupShort(),
                from.getGroup(),
                from.getStartTime(),
                from.getEndTime(),
                from.getTopic(),
                from.getSortIndex());
    }

    /**
     * Builds the display day so that the entity always receives a non-null date and non-null
     * lesson and extra-lesson lists.
     */
    public final ScheduleEntity toDisplayStudentSchedule(ScheduleDbModel from) {
        // An unparsable day date falls back to the current date.
        Date date = dateParser.parse(from.getDayDate(), DateFormatter.DatePattern.PERIOD);
        // The fallback is the time of mapping, so two calls on the same unparsable day can give
        // different dates.
        if (date == null) {
            date = new Date();
        }
        String dayName = from.getDayName();
        List<LessonDbModel> lessonsDb = from.getLessons();
        List<LessonEntity> lessonEntities = null;
        if (lessonsDb != null) {
            lessonEntities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lessonsDb, 10));
            for (LessonDbModel it : lessonsDb) {
                lessonEntities.add(toDisplayLessonRing(it));
            }
        }
        // A null stored lesson list becomes an empty one here, and the same happens for extra
        // lessons below.
        List<LessonEntity> lessons = lessonEntities == null ? CollectionsKt.emptyList() : lessonEntities;
        List<ExtraLessonDbModel> extraLessonsDb = from.getExtraLessons();
        List<ExtraLessonEntity> extraLessonEntities = null;
        if (extraLessonsDb != null) {
            extraLessonEntities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(extraLessonsDb, 10));
            for (ExtraLessonDbModel it : extraLessonsDb) {
                extraLessonEntities.add(toDisplayLesson(it));
            }
        }
        List<ExtraLessonEntity> extraLessons = extraLessonEntities == null ? CollectionsKt.emptyList() : extraLessonEntities;
        return new ScheduleEntity(date, dayName, lessons, extraLessons);
    }

    /**
     * A null input gives an empty list; otherwise there is one display day per stored day, in
     * order.
     */
    public final List<ScheduleEntity> toDisplayStudentSchedules(List<ScheduleDbModel> from) {
        List<ScheduleEntity> scheduleEntities = null;
        if (from != null) {
            scheduleEntities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(from, 10));
            for (ScheduleDbModel it : from) {
                scheduleEntities.add(toDisplayStudentSchedule(it));
            }
        }
        return scheduleEntities == null ? CollectionsKt.emptyList() : scheduleEntities;
    }

}

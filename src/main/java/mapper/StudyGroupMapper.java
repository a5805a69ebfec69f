/*
 * Converts study periods from network models to stored models, and then to display entities. Start
 * and end strings are parsed with the injected DateFormatter using the PERIOD pattern. Each week
 * is handed to the injected PeriodMapper: fromApiPeriod when storing, and toUiPeriod when
 * displaying, which also receives the period's name. Stored periods carry the user id the caller
 * passes in.
 */
package mapper;

import app.datetime.DateFormatter;
import app.model.db.PeriodDbModel;
import app.model.db.WeekDbModel;
import app.diary.entity.PeriodEntity;
import app.diary.entity.WeekEntity;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.collections.CollectionsKt;
import app.network.model.PeriodNwModel;
import app.network.model.Week;

public final class StudyGroupMapper {
    public final PeriodMapper weekMapper;
    public final DateFormatter dateParser;

    public StudyGroupMapper(PeriodMapper weekMapper, DateFormatter dateParser) {
        this.weekMapper = weekMapper;
        this.dateParser = dateParser;
    }

    /**
     * Maps one period for storage; a null week list is stored as null, not as an empty list.
     */
    public final PeriodDbModel toStudyGroup(PeriodNwModel from, String userId) {
        String name = from.getName();
        String fullName = from.getFullName();
        Date start = dateParser.parse(from.getStart(), DateFormatter.DatePattern.PERIOD);
        Date end = dateParser.parse(from.getEnd(), DateFormatter.DatePattern.PERIOD);
        List<Week> weeks = from.getWeeks();
        List<WeekDbModel> weeksDb = null;
        if (weeks != null) {
            weeksDb = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weeks, 10));
            for (Week it : weeks) {
                weeksDb.add(weekMapper.fromApiPeriod(it));
            }
        }
        return new PeriodDbModel(name, userId, fullName, start, end, weeksDb);
    }

    /**
     * Every period in the list gets the same userId, and a null list gives an empty list; for
     * example, four network periods give four stored periods in the same order.
     */
    public final List<PeriodDbModel> toStudyGroups(List<PeriodNwModel> from, String userId) {
        List<PeriodDbModel> periodDbModels = null;
        if (from != null) {
            periodDbModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(from, 10));
            for (PeriodNwModel it : from) {
                periodDbModels.add(toStudyGroup(it, userId));
            }
        }
        return periodDbModels == null ? CollectionsKt.emptyList() : periodDbModels;
    }

    /**
     * Copies the dates as already parsed; a null week list stays null here, while the list methods
     * turn a null list into an empty one.
     */
    public final PeriodEntity toDisplayStudyGroup(PeriodDbModel from) {
        String name = from.getName();
        String studentId = from.getStudentId();
        String fullName = from.getFullName();
        Date start = from.getStart();
        Date end = from.getEnd();
        List<WeekDbModel> weeksDb = from.getWeeks();
        List<WeekEntity> weeks = null;
        if (weeksDb != null) {
            weeks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weeksDb, 10));
            for (WeekDbModel it : weeksDb) {
                // Each week also receives the parent period's name as a second argument.
                weeks.add(weekMapper.toUiPeriod(it, from.getName()));
            }
        }
        return new PeriodEntity(name, studentId, fullName, start, end, weeks);
    }

    /**
     * A null input gives an empty list; otherwise there is one entity per stored period, in order.
     */
    public final List<PeriodEntity> toDisplayStudyGroups(List<PeriodDbModel> from) {
        List<PeriodEntity> periodEntities = null;
        if (from != null) {
            periodEntities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(from, 10));
            for (PeriodDbModel it : from) {
                periodEntities.add(toDisplayStudyGroup(it));
            }
        }
        return periodEntities == null ? CollectionsKt.emptyList() : periodEntities;
    }
}

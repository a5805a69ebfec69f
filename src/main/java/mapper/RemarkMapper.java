/*
 * Maps student updates in two steps: first, network UpdateNwModel and UpdatesNwModel become stored
 * UpdateDbModel and UpdatesDbModel, and then stored models become UpdateEntity and UpdatesEntity.
 * Dates are parsed with the injected DateFormatter only in the first step, with the current time
 * as fallback. The first step keeps updates of every type. Only the second step filters the latest
 * and old lists down to the three types accepted by isRemark.
 */
package mapper;

import app.datetime.DateFormatter;
import app.diary.entity.NoteType;
import app.diary.entity.UpdateEntity;
import app.diary.entity.UpdatesEntity;
import app.model.db.UpdateDbModel;
import app.model.db.UpdatesDbModel;
import api.model.UpdateNwModel;
import api.model.UpdatesNwModel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class RemarkMapper {
    /**
     * Used only by parseDate, with the PERIOD pattern.
     */
    public final DateFormatter dateParser;

    public RemarkMapper(DateFormatter dateFormatter) {
        Intrinsics.checkNotNullParameter(dateFormatter, "dateParser");
        this.dateParser = dateFormatter;
    }

    /**
     * Exact, case-sensitive match against three strings; a null type or an upper-case value such
     * as "MARK" gives false.
     */
    public final boolean isRemark(UpdateDbModel update) {
        return CollectionsKt.contains(CollectionsKt.listOf(new String[]{"mark", "rebuke", "note"}), update.getTypeValue());
    }

    /**
     * The stored date is never null, because when parseDate returns null the time of mapping is
     * used instead; every other field is copied unchanged.
     */
    public final UpdateDbModel toRemark(UpdateNwModel from) {
        Intrinsics.checkNotNullParameter(from, "from");
        Date result;
        UpdateDbModel update = new UpdateDbModel(from.getType(), (result = parseDate(from.getDate())) == null ? new Date() : result, from.getLesson(), from.getText(), from.getComment(), from.getPrevMark(), from.getControlType(), from.getConvert(), from.getPrevConvert(), from.getLessonComment());
        return update;
    }

    /**
     * The update's date, or null when it is missing or not in the yyyyMMdd form (DateFormatter.parse
     * throws for the latter), so that toRemark falls back to the current time.
     */
    public final Date parseDate(String date) {
        try {
            return dateParser.parse(date, DateFormatter.DatePattern.PERIOD);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null latest or old list becomes an empty mutable list, so the stored model always holds
     * two lists next to the given studentId; no type filtering happens here.
     */
    public final UpdatesDbModel toStudentRemarks(UpdatesNwModel from, String studentId) {
        Sequence latestMapped;
        List<UpdateNwModel> latest;
        Sequence oldMapped;
        List<UpdateNwModel> old;
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        List latestRemarks = (latest = from.getLatest()) == null || (latestMapped = SequencesKt.map(CollectionsKt.asSequence(latest), it -> toRemark(it))) == null ? null : SequencesKt.toMutableList(latestMapped);
        if (latestRemarks == null) {
            latestRemarks = new ArrayList();
        }
        List oldRemarks = (old = from.getOld()) == null || (oldMapped = SequencesKt.map(CollectionsKt.asSequence(old), it -> toRemark(it))) == null ? null : SequencesKt.toMutableList(oldMapped);
        if (oldRemarks == null) {
            oldRemarks = new ArrayList();
        }
        return new UpdatesDbModel(studentId, latestRemarks, oldRemarks);
    }

    public final UpdateEntity toRemarkEntity(UpdateDbModel from) {
        Intrinsics.checkNotNullParameter(from, "from");
        String typeValue = from.getTypeValue();
        NoteType type = null;
        if (typeValue != null) {
            // Locale.ROOT keeps upper-casing independent of the device locale, so "note" always
            // becomes "NOTE" before the enum lookup.
            String upperCase = typeValue.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // Enum valueOf throws IllegalArgumentException when no constant has that name; for
            // example, "mark" resolves to MARK.
            NoteType valueOf = NoteType.valueOf(upperCase);
            type = valueOf;
        }
        // A null type falls back to MARK.
        if (type == null) {
            type = NoteType.MARK;
        }
        NoteType type2 = type;
        Date date = from.getDate();
        // Lesson and text default to empty strings, while comment, prevMark, title and the convert
        // fields pass through and may be null.
        String orEmpty = from.getLesson();
        String lesson = orEmpty == null ? "" : orEmpty;
        String orEmpty2 = from.getText();
        String text = orEmpty2 == null ? "" : orEmpty2;
        String comment = from.getComment();
        String prevMark = from.getPrevMark();
        String orEmpty3 = from.getTitle();
        return new UpdateEntity(type2, date, lesson, text, comment, prevMark, orEmpty3, from.getConvert(), from.getPrevConvert(), from.getLessonComment());
    }

    /**
     * Filters each list with isRemark before mapping, keeping input order, so updates of any other
     * type never reach toRemarkEntity and are absent from the result.
     */
    public final UpdatesEntity toStudentRemarkDto(UpdatesDbModel from) {
        Intrinsics.checkNotNullParameter(from, "from");
        Iterable latest = from.getLatest();
        Collection destination = new ArrayList();

        for (Object element : latest) {
            UpdateDbModel it = (UpdateDbModel) element;
            if (isRemark(it)) {
                destination.add(element);
            }
        }
        Iterable latestFiltered = (List) destination;

        Collection destination2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(latestFiltered, 10));

        for (Object item : latestFiltered) {
            UpdateDbModel update = (UpdateDbModel) item;
            destination2.add(toRemarkEntity(update));
        }
        List latestRemarks = (List) destination2;

        Iterable old = from.getOld();
        Collection destination3 = new ArrayList();

        for (Object element2 : old) {
            UpdateDbModel update = (UpdateDbModel) element2;
            if (isRemark(update)) {
                destination3.add(element2);
            }
        }
        Iterable oldFiltered = (List) destination3;

        Collection destination4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(oldFiltered, 10));

        for (Object item2 : oldFiltered) {
            UpdateDbModel update = (UpdateDbModel) item2;
            destination4.add(toRemarkEntity(update));
        }
        return new UpdatesEntity(latestRemarks, (List) destination4);
    }
}

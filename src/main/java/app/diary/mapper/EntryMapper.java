/*
 * Turns diary update records into the list items of an updates screen. mapEntry builds one mark,
 * note or rebuke item per record and formats its date through the shared DateFormatter. mapEntries
 * applies mapEntry over a list and keeps the order. mapAllEntries places section titles around the
 * latest and older items, while mapArchivedEntries returns the older items with no titles.
 */
package app.diary.mapper;

import app.datetime.DateFormatter;
import app.diary.entity.NoteType;
import app.diary.entity.UpdateEntity;
import app.diary.entity.UpdatesEntity;
import app.marks.model.MarkStyle;
import app.viewmodel.UpdateViewModel;
import com.tornetra.client.model.UpdatesFilter;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class EntryMapper {
    /**
     * Shared by every item; each item date is rendered with the DAY_MONTH pattern.
     */
    public final DateFormatter dateParser;

    public EntryMapper(DateFormatter dateParser) {
        Intrinsics.checkNotNullParameter(dateParser, "dateParser");
        this.dateParser = dateParser;
    }

    public final UpdateViewModel mapEntry(UpdateEntity entry) {
        // The kind of note picks the item type; a null kind makes the switch throw a
        // NullPointerException, and a kind with no case below reaches the default throw.
        NoteType noteType = entry.getType();
        switch (noteType) {
            case MARK: {
                // The previous mark style is built only when a previous value exists, and that
                // value is cut to an int, so 4.7 becomes 4.
                Number prevConvert = entry.getPrevConvert();
                // mask 12: title and lessonComment take their default values
                MarkStyle prevMarkStyle = prevConvert == null ? null
                        : MarkStyle.Companion.fromValueOrComments$default(MarkStyle.Companion, Integer.valueOf(prevConvert.intValue()), null, null, null, 12, null);
                return new UpdateViewModel.UpdateMarkViewModel(entry.getText(), MarkStyle.Companion.fromValueOrComments(entry.getConvert(), entry.getComment(), entry.getTitle(), entry.getLessonComment()), this.dateParser.format(entry.getDate(), DateFormatter.DatePattern.DAY_MONTH), entry.getLessonName(), entry.getComment(), entry.getPrevMark(), prevMarkStyle, entry.getTitle(), entry.getLessonComment());
            }
            case NOTE:
                return new UpdateViewModel.UpdateNoteViewModel(entry.getText(), this.dateParser.format(entry.getDate(), DateFormatter.DatePattern.DAY_MONTH), entry.getLessonName());
            case REBUKE:
                return new UpdateViewModel.UpdateRebukeViewModel(entry.getText(), this.dateParser.format(entry.getDate(), DateFormatter.DatePattern.DAY_MONTH), entry.getLessonName());
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final List<UpdateViewModel> mapEntries(List<UpdateEntity> entries) {
        List<UpdateViewModel> list = null;
        if (entries != null) {
            // One item per record in the same order; a null list skips this block and is handled
            // below.
            List<UpdateViewModel> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (UpdateEntity entry : entries) {
                mapped.add(mapEntry(entry));
            }
            list = mapped;
        }
        // A null input gives an empty list rather than null, so callers need no null check on the
        // result.
        return list != null ? list : CollectionsKt.emptyList();
    }

    public final List<UpdateViewModel> mapAllEntries(UpdatesEntity from) {
        Intrinsics.checkNotNullParameter(from, "from");
        List<UpdateViewModel> newItems;
        // Layout is a LATEST title, the latest items, an OLD title if old items exist, then the
        // old items; with no latest items only the OLD title and old items remain. For example, 2
        // latest and 3 old give 7 items, and none on either side gives an empty list. Both
        // branches call isEmpty on getLatest or getOld, so neither may be null here.
        if (!from.getLatest().isEmpty()) {
            List<UpdateViewModel> latestItems = CollectionsKt.toMutableList(mapEntries(from.getLatest()));
            // Index 0 puts the title before the latest items, which are already mapped at this
            // point.
            latestItems.add(0, new UpdateViewModel.UpdateTitleViewModel(UpdatesFilter.LATEST));
            if (!from.getOld().isEmpty()) {
                latestItems.add(new UpdateViewModel.UpdateTitleViewModel(UpdatesFilter.OLD));
            }
            newItems = CollectionsKt.toList(latestItems);
        } else {
            newItems = new ArrayList<>();
            if (!from.getOld().isEmpty()) {
                newItems.add(new UpdateViewModel.UpdateTitleViewModel(UpdatesFilter.OLD));
            }
        }
        List<UpdateViewModel> result = new ArrayList<>();
        result.addAll(newItems);
        // Old items always come last, after any titles, so the OLD title sits directly above them.
        result.addAll(mapEntries(from.getOld()));
        return result;
    }

    public final List<UpdateViewModel> mapArchivedEntries(UpdatesEntity from) {
        Intrinsics.checkNotNullParameter(from, "from");
        // Old entries only, without any title items.
        return mapEntries(from.getOld());
    }
}

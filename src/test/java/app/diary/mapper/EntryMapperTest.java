/*
 * Checks how the entry mapper turns the latest and old entries of one updates entity into a flat
 * list of view models with section title rows. Each result is flattened through rows, so a title
 * shows as its section name and a note or rebuke as its text, and that list is compared with the
 * expected one. On the first page a title appears only over a section that has entries; a later
 * page gives the old entries alone.
 */
package app.diary.mapper;

import static org.junit.Assert.assertEquals;

import app.datetime.DateFormatter;
import app.diary.entity.NoteType;
import app.diary.entity.UpdateEntity;
import app.diary.entity.UpdatesEntity;
import app.viewmodel.UpdateViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class EntryMapperTest {
    private final EntryMapper mapper = new EntryMapper(new DateFormatter());

    private static UpdateEntity note(String text) {
        // Only the type, an epoch date, the subject and the text are set; every other constructor
        // argument is null.
        return new UpdateEntity(NoteType.NOTE, new Date(0), "Математика", text, null, null, null, null, null, null);
    }

    private static UpdateEntity rebuke(String text) {
        return new UpdateEntity(NoteType.REBUKE, new Date(0), "Физкультура", text, null, null, null, null, null, null);
    }

    /** Titles as their section, notes and rebukes as their text. */
    private static List<String> rows(List<UpdateViewModel> items) {
        List<String> rows = new ArrayList<>();
        for (UpdateViewModel item : items) {
            // Any item that is neither a title nor a note is cast to a rebuke, so any other view
            // model type would throw ClassCastException here.
            if (item instanceof UpdateViewModel.UpdateTitleViewModel) rows.add(((UpdateViewModel.UpdateTitleViewModel) item).getSection().name());
            else if (item instanceof UpdateViewModel.UpdateNoteViewModel) rows.add(((UpdateViewModel.UpdateNoteViewModel) item).getText());
            else rows.add(((UpdateViewModel.UpdateRebukeViewModel) item).getText());
        }
        return rows;
    }

    @Test
    public void firstPageHasEachHeaderOnlyOverItsEntries() {
        // Both sections have entries: LATEST heads a and b, then OLD heads c.
        assertEquals(Arrays.asList("LATEST", "a", "b", "OLD", "c"),
                rows(mapper.mapAllEntries(new UpdatesEntity(Arrays.asList(note("a"), rebuke("b")), Collections.singletonList(note("c"))))));
        // With no latest entries, no LATEST title is emitted at all.
        assertEquals(Arrays.asList("OLD", "c"),
                rows(mapper.mapAllEntries(new UpdatesEntity(Collections.emptyList(), Collections.singletonList(note("c"))))));
        // An empty old list drops the OLD title as well.
        assertEquals(Arrays.asList("LATEST", "a"),
                rows(mapper.mapAllEntries(new UpdatesEntity(Collections.singletonList(note("a")), Collections.emptyList()))));
    }

    @Test
    public void laterPageIsOldEntriesOnly() {
        // The latest entry a is skipped and no title row is added, only the old entries in their
        // order.
        assertEquals(Arrays.asList("c", "d"),
                rows(mapper.mapArchivedEntries(new UpdatesEntity(Collections.singletonList(note("a")), Arrays.asList(rebuke("c"), note("d"))))));
    }
}

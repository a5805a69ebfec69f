/*
 * Takes updates through RemarkMapper from network model to stored remark to UI entity. It checks
 * which type strings are kept and the NoteType each becomes. It also checks what replaces a null
 * type, a null lesson or a date that won't parse.
 */
package mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.model.UpdateNwModel;
import api.model.UpdatesNwModel;

import app.datetime.DateFormatter;
import app.diary.entity.NoteType;
import app.diary.entity.UpdateEntity;
import app.diary.entity.UpdatesEntity;
import app.model.db.UpdateDbModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class RemarkMapperTest {
    private final RemarkMapper mapper = new RemarkMapper(new DateFormatter());

    private static UpdateNwModel update(String type, String date, String text) {
        // Fixes the lesson to "Математика" and leaves the remaining fields null; only type, date
        // and text vary.
        return new UpdateNwModel(type, date, "Математика", text, null, null, null, null, null, null, null);
    }

    @Test
    public void keepsOnlyMarkRebukeAndNoteCaseSensitive() {
        // Of six updates only lowercase "mark", "note" and "rebuke" are kept; "Mark", "NOTE" and
        // "homework" are dropped. The first list ends up in latest and the second in old.
        UpdatesEntity entity = mapper.toStudentRemarkDto(mapper.toStudentRemarks(new UpdatesNwModel(
                Arrays.asList(update("mark", "20260902", "5"), update("Mark", "20260902", "4"), update("homework", "20260902", "x")),
                Arrays.asList(update("note", "20260901", "n"), update("rebuke", "20260901", "r"), update("NOTE", "20260901", "N"))), "2001"));

        List<String> latest = new ArrayList<>();
        for (UpdateEntity e : entity.getLatest()) latest.add(e.getType() + " " + e.getText());
        List<String> old = new ArrayList<>();
        for (UpdateEntity e : entity.getOld()) old.add(e.getType() + " " + e.getText());
        assertEquals(Collections.singletonList("MARK 5"), latest);
        assertEquals(Arrays.asList("NOTE n", "REBUKE r"), old);
    }

    @Test
    public void nullTypeBecomesMark() {
        // A stored remark with a null type and a null lesson reads as MARK with an empty lesson
        // name.
        UpdateEntity entity = mapper.toRemarkEntity(new UpdateDbModel(null, new Date(0), null, "5", null, null, null, null, null, null));

        assertEquals(NoteType.MARK, entity.getType());
        assertEquals("", entity.getLessonName());
    }

    @Test
    public void badDateBecomesNow() {
        long before = System.currentTimeMillis();
        // "2 сентября" can't be parsed as a date, so the mapper uses the current time, bounded by
        // the clock readings around the call.
        UpdateDbModel bad = mapper.toRemark(update("note", "2 сентября", "n"));
        long after = System.currentTimeMillis();

        long at = bad.getDate().getTime();
        assertTrue(at >= before && at <= after);
    }
}

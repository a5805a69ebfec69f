/*
 * Checks how Gson parses AssessmentsResult. Students keyed by id come out in the JSON's key order,
 * an entry that isn't an object is dropped, and a missing students key gives an empty list.
 */
package com.tornetra.data.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.model.AssessmentsResult;
import app.network.model.StudentFinalGradesNwModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FinalAssessmentsResultDeserializerTest {
    @Test
    public void keepsKeyOrderAndSkipsNonObjects() {
        // The "bad" array sits between the two students and must be skipped without disturbing the
        // order 2002, 2001.
        String json = "{\"students\":{\"2002\":{\"name\":\"2002\",\"items\":[]},\"bad\":[1],"
                + "\"2001\":{\"name\":\"2001\",\"title\":\"Петров Алексей\"}}}";
        List<String> ids = new ArrayList<>();
        for (StudentFinalGradesNwModel s : new Gson().fromJson(json, AssessmentsResult.class).getStudents()) {
            ids.add(s.getName());
        }
        assertEquals(List.of("2002", "2001"), ids);
    }

    @Test
    public void noStudentsGivesEmptyList() {
        assertTrue(new Gson().fromJson("{}", AssessmentsResult.class).getStudents().isEmpty());
    }
}

/*
 * Checks how StudentsMarksNwModel is parsed. Students come back in the JSON's key order with
 * non-object entries dropped, and MarksDeserializer given a JSON null returns an empty list
 * instead of failing.
 */
package com.tornetra.data.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import marks.StudentMarksNwModel;
import marks.StudentsMarksNwModel;

import org.junit.Test;

public class MarksDeserializerTest {
    @Test
    public void keepsKeyOrderAndSkipsNonObjects() {
        // "2002" comes before "2001", so a sort by id would fail the order check; "bad" is a
        // number rather than an object.
        String json = "{\"students\":{\"2002\":{\"name\":\"2002\",\"lessons\":[{\"name\":\"Алгебра\"}]},"
                + "\"bad\":5,\"2001\":{\"name\":\"2001\"}}}";
        List<String> ids = new ArrayList<>();
        for (StudentMarksNwModel s : new Gson().fromJson(json, StudentsMarksNwModel.class).getStudents()) {
            ids.add(s.getStudentId());
        }
        assertEquals(List.of("2002", "2001"), ids);
    }

    @Test
    public void jsonNullGivesNoStudents() {
        // A minimal context that hands nested values to a fresh Gson, which is enough to call
        // deserialize directly.
        JsonDeserializationContext ctx = new JsonDeserializationContext() {
            @Override
            public <T> T deserialize(JsonElement json, Type typeOfT) {
                return new Gson().fromJson(json, typeOfT);
            }
        };
        assertTrue(new MarksDeserializer().deserialize(JsonNull.INSTANCE, StudentsMarksNwModel.class, ctx)
                .getStudents().isEmpty());
    }
}

/*
 * Converts a response whose "students" member maps keys to per-student objects into a
 * StudentsMarksNwModel listing one StudentMarksNwModel per object, in key order. Each value is
 * deserialized through the Gson context and the keys are dropped. A null context, a null or
 * JsonNull element, or no "students" object gives an empty list.
 */
package com.tornetra.data.util;

import marks.StudentMarksNwModel;
import marks.StudentsMarksNwModel;

import json.JsonObjectUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MarksDeserializer implements JsonDeserializer<StudentsMarksNwModel> {
  @Override
  public StudentsMarksNwModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext ctx) {
    if (ctx == null) {
      return new StudentsMarksNwModel(CollectionsKt.emptyList());
    } else {
      List<StudentMarksNwModel> marks = new ArrayList<>();
      // JsonNull is handled before getAsJsonObject, which would throw for it; other non-object
      // elements still throw there.
      if (json instanceof JsonNull) {
        return new StudentsMarksNwModel(CollectionsKt.emptyList());
      }

      JsonObject j = json != null ? json.getAsJsonObject() : null;
      if (j == null) {
        return new StudentsMarksNwModel(CollectionsKt.emptyList());
      } else {
        JsonObject students = JsonObjectUtils.getObject(j, "students");
        if (students != null) {
          Iterable<String> keys = students.keySet();
          Intrinsics.checkNotNullExpressionValue(keys, "j.keySet()");
          List<JsonObject> objects = new ArrayList<>();

          // Collects only the entries that getObject turns into objects; the others are skipped
          // without error.
          for (String key : keys) {
            JsonObject obj = JsonObjectUtils.getObject(students, key);
            if (obj == null) {
              continue;
            }

            objects.add(obj);
          }

          // Second pass: each collected object becomes a model, and a null from the context fails
          // the check below with an exception.
          for (JsonObject obj : objects) {
            StudentMarksNwModel model = ctx.deserialize(obj, StudentMarksNwModel.class);
            Intrinsics.checkNotNullExpressionValue(model, "ctx.deserialize(obj, Stu…MarksNwModel::class.java)");
            marks.add(model);
          }
        }

        // A "students" object with no usable entries still yields a wrapped, empty list.
        return new StudentsMarksNwModel(marks);
      }
    }
  }
}

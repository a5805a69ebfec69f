/*
 * Converts a response object whose "students" member maps arbitrary keys to per-student objects
 * into an AssessmentsResult holding one StudentFinalGradesNwModel per object. The keys themselves
 * are discarded, and each value is handed back to the Gson context for deserialization. A null
 * context, a null element, or no "students" object from getObject yields an empty result rather
 * than an error.
 */
package com.tornetra.data.util;

import app.network.model.AssessmentsResult;
import app.network.model.StudentFinalGradesNwModel;

import json.JsonObjectUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FinalAssessmentsResultDeserializer implements JsonDeserializer<AssessmentsResult> {
  @Override
  public AssessmentsResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext ctx) {
    if (ctx == null) {
      return new AssessmentsResult(CollectionsKt.emptyList());
    } else {
      List<StudentFinalGradesNwModel> res = new ArrayList<>();
      // A non-null element that is not a JSON object, JsonNull included, makes getAsJsonObject
      // throw.
      JsonObject j = json != null ? json.getAsJsonObject() : null;
      if (j == null) {
        return new AssessmentsResult(CollectionsKt.emptyList());
      } else {
        JsonObject students = JsonObjectUtils.getObject(j, "students");
        if (students != null) {
          Iterable<String> keys = students.keySet();
          Intrinsics.checkNotNullExpressionValue(keys, "j.keySet()");
          List<JsonObject> objects = new ArrayList<>();

          // Entries for which getObject gives null are skipped and add nothing to the result.
          for (String key : keys) {
            JsonObject obj = JsonObjectUtils.getObject(students, key);
            if (obj == null) {
              continue;
            }

            objects.add(obj);
          }

          // Models are added in the key order of the students object; the check below throws if
          // the context returns null for an entry.
          for (JsonObject obj : objects) {
            StudentFinalGradesNwModel model = ctx.deserialize(obj, StudentFinalGradesNwModel.class);
            Intrinsics.checkNotNullExpressionValue(model, "ctx.deserialize(obj, Stu\u2026radesNwModel::class.java)");
            res.add(model);
          }
        }

        return new AssessmentsResult(res);
      }
    }
  }
}

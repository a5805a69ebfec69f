/*
 * Converts a list of DiaryLessonDbModel to a JSON array string and back through GsonHolder's Gson,
 * and null maps to null in both directions.
 */
package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.DiaryLessonDbModel;

import app.session.GsonHolder;

import com.google.gson.reflect.TypeToken;

public final class AttachmentListConverter {

  public final String toJson(List<DiaryLessonDbModel> list) {

    if (list == null) return null;

    Type type = new TypeToken<List<? extends DiaryLessonDbModel>>() {
    }.getType();

    return GsonHolder.INSTANCE.getGson().toJson(list, type);
  }

  public final List<DiaryLessonDbModel> fromJson(String json) {
    if (json == null) return null;

    // The TypeToken keeps the element type past erasure, so Gson builds DiaryLessonDbModel objects
    // rather than maps.
    Type type = new TypeToken<List<? extends DiaryLessonDbModel>>() {
    }.getType();

    return GsonHolder.INSTANCE.getGson().fromJson(json, type);
  }
}

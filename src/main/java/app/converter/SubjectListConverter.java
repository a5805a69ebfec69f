/*
 * Encodes ExtraLessonDbModel lists as JSON through GsonHolder's Gson and decodes them back, and a
 * null list or string gives null.
 */
package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.ExtraLessonDbModel;

import app.session.GsonHolder;

import com.google.gson.reflect.TypeToken;

public final class SubjectListConverter {

  public final String toJson(List<ExtraLessonDbModel> list) {

    if (list == null) return null;

    Type type = new TypeToken<List<? extends ExtraLessonDbModel>>() {
    }.getType();

    return GsonHolder.INSTANCE.getGson().toJson(list, type);
  }

  public final List<ExtraLessonDbModel> fromJson(String json) {
    if (json == null) return null;

    Type type = new TypeToken<List<? extends ExtraLessonDbModel>>() {
    }.getType();

    // Builds a new list on each call, so for example the text [] yields an empty list, not null.
    return GsonHolder.INSTANCE.getGson().fromJson(json, type);
  }
}

/*
 * Encodes a LessonDbModel list as JSON with GsonHolder's Gson and decodes it back, returning null
 * for null input in either direction.
 */
package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.LessonDbModel;

import app.session.GsonHolder;

import com.google.gson.reflect.TypeToken;

public final class LessonListConverter {

  public final String toJson(List<LessonDbModel> list) {

    // An empty list still encodes, to [], and decodes back to an empty list.
    if (list == null) return null;

    Type type = new TypeToken<List<? extends LessonDbModel>>() {
    }.getType();

    return GsonHolder.INSTANCE.getGson().toJson(list, type);
  }

  public final List<LessonDbModel> fromJson(String json) {
    if (json == null) return null;

    Type type = new TypeToken<List<? extends LessonDbModel>>() {
    }.getType();

    return GsonHolder.INSTANCE.getGson().fromJson(json, type);
  }
}

/*
 * Stores a list of MarkDbModel as a JSON array through GsonHolder's Gson and parses it back, and
 * null passes through unchanged.
 */
package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.MarkDbModel;

import app.session.GsonHolder;

import com.google.gson.reflect.TypeToken;

public final class HomeworkListConverter {

  public final String toJson(List<MarkDbModel> list) {

    if (list == null) return null;

    Type type = new TypeToken<List<? extends MarkDbModel>>() {
    }.getType();

    return GsonHolder.INSTANCE.getGson().toJson(list, type);
  }

  public final List<MarkDbModel> fromJson(String json) {
    if (json == null) return null;

    // Without this TypeToken the element type would be erased, and Gson would return maps instead
    // of MarkDbModel objects.
    Type type = new TypeToken<List<? extends MarkDbModel>>() {
    }.getType();

    return GsonHolder.INSTANCE.getGson().fromJson(json, type);
  }
}

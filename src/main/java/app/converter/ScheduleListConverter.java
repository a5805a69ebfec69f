/*
 * Maps a SubjectDbModel list to a JSON array string and back through GsonHolder's Gson, with null
 * mapped to null.
 */
package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.SubjectDbModel;

import app.session.GsonHolder;

import com.google.gson.reflect.TypeToken;

public final class ScheduleListConverter {

  public final String toJson(List<SubjectDbModel> list) {

    if (list == null) return null;

    // The anonymous subclass is what lets TypeToken capture a List of SubjectDbModel at runtime
    // for Gson.
    Type type = new TypeToken<List<? extends SubjectDbModel>>() {
    }.getType();

    return GsonHolder.INSTANCE.getGson().toJson(list, type);
  }

  public final List<SubjectDbModel> fromJson(String json) {
    if (json == null) return null;

    Type type = new TypeToken<List<? extends SubjectDbModel>>() {
    }.getType();

    return GsonHolder.INSTANCE.getGson().fromJson(json, type);
  }
}

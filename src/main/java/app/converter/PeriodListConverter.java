/*
 * Round-trips a WeekDbModel list through JSON with GsonHolder's Gson, leaving null as null in both
 * methods.
 */
package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.WeekDbModel;

import app.session.GsonHolder;

import com.google.gson.reflect.TypeToken;

public final class PeriodListConverter {

  public final String toJson(List<WeekDbModel> list) {

    if (list == null) return null;

    Type type = new TypeToken<List<? extends WeekDbModel>>() {
    }.getType();

    return GsonHolder.INSTANCE.getGson().toJson(list, type);
  }

  public final List<WeekDbModel> fromJson(String json) {
    if (json == null) return null;

    Type type = new TypeToken<List<? extends WeekDbModel>>() {
    }.getType();

    // Malformed JSON makes Gson throw JsonSyntaxException rather than return null, so callers get
    // an exception for bad text.
    return GsonHolder.INSTANCE.getGson().fromJson(json, type);
  }
}

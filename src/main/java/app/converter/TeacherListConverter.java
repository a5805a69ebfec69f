/*
 * Converts lists of UpdateDbModel to JSON with GsonHolder's Gson and back, passing null through
 * both methods untouched.
 */
package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.UpdateDbModel;

import app.session.GsonHolder;

import com.google.gson.reflect.TypeToken;

public final class TeacherListConverter {

  public final String toJson(List<UpdateDbModel> list) {

    if (list == null) return null;

    // Each element becomes one JSON object, so a two-element list gives an array of two objects.
    Type type = new TypeToken<List<? extends UpdateDbModel>>() {
    }.getType();

    return GsonHolder.INSTANCE.getGson().toJson(list, type);
  }

  public final List<UpdateDbModel> fromJson(String json) {
    if (json == null) return null;

    Type type = new TypeToken<List<? extends UpdateDbModel>>() {
    }.getType();

    return GsonHolder.INSTANCE.getGson().fromJson(json, type);
  }
}

package app.converter;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.UserSubGroupDbModel;

import app.session.GsonHolder;

/**
 * Subgroups as JSON text through the shared GsonHolder serializer; null passes through both ways.
 */
public final class SubgroupConverter {

  public final String toJson(List<UserSubGroupDbModel> list) {

    // Null stays null, so the column holds SQL NULL rather than the text "null".
    if (list == null) return null;

    // The anonymous subclass keeps the generic list type, which the serializer needs.
    Type type = new TypeToken<List<? extends UserSubGroupDbModel>>() {
    }.getType();

    return GsonHolder.INSTANCE.getGson().toJson(list, type);
  }

  public final List<UserSubGroupDbModel> fromJson(String json) {
    if (json == null) return null;

    Type type = new TypeToken<List<? extends UserSubGroupDbModel>>() {
    }.getType();

    // A string that is not a JSON list makes Gson throw here.
    return GsonHolder.INSTANCE.getGson().fromJson(json, type);
  }
}

package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.MarkDbModel;

import app.session.GsonHolder;

import od.a_2;

/**
 * Null passes through in both directions. Serialization uses the shared GsonHolder instance.
 */
public final class HomeworkListConverter {

  public final String toJson(List<MarkDbModel> list) {

    if (list == null) return null;

    // Captures the full generic type, so decoding yields elements of the model type.
    Type type = new a_2<List<? extends MarkDbModel>>() {
    }.e();

    return GsonHolder.INSTANCE.getGson().s(list, type);
  }

  public final List<MarkDbModel> fromJson(String json) {
    if (json == null) return null;

    Type type = new a_2<List<? extends MarkDbModel>>() {
    }.e();

    return GsonHolder.INSTANCE.getGson().i(json, type);
  }
}

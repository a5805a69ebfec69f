package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.SubjectDbModel;

import app.session.GsonHolder;

import od.a_2;

/**
 * Null in gives null out. Non-null lists go through the shared GsonHolder serializer.
 */
public final class ScheduleListConverter {

  public final String toJson(List<SubjectDbModel> list) {

    if (list == null) return null;

    // The anonymous subclass keeps the generic element type for the serializer.
    Type type = new a_2<List<? extends SubjectDbModel>>() {
    }.e();

    return GsonHolder.INSTANCE.getGson().s(list, type);
  }

  public final List<SubjectDbModel> fromJson(String json) {
    if (json == null) return null;

    Type type = new a_2<List<? extends SubjectDbModel>>() {
    }.e();

    return GsonHolder.INSTANCE.getGson().i(json, type);
  }
}

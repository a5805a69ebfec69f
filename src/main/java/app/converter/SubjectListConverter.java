package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.ExtraLessonDbModel;

import app.session.GsonHolder;

import od.a_2;

/**
 * A null list is stored as null, and an empty list is stored as JSON.
 */
public final class SubjectListConverter {

  public final String toJson(List<ExtraLessonDbModel> list) {

    if (list == null) return null;

    // The anonymous subclass captures the element type so that decoding builds the right objects.
    Type type = new a_2<List<? extends ExtraLessonDbModel>>() {
    }.e();

    return GsonHolder.INSTANCE.getGson().s(list, type);
  }

  public final List<ExtraLessonDbModel> fromJson(String json) {
    if (json == null) return null;

    Type type = new a_2<List<? extends ExtraLessonDbModel>>() {
    }.e();

    return GsonHolder.INSTANCE.getGson().i(json, type);
  }
}

package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.UserDbModel;

import od.a_2;

/**
 * Builds a new serializer on every call instead of using the shared instance, and passes null
 * through.
 */
public final class GradeListConverter {

  public final String toJson(List<UserDbModel> grades) {

    if (grades == null) {
      return null;
    }

    jd.e_2 gson = new jd.e_2();
    // The captured list type is what lets decoding build the element objects.
    Type type = new a_2<List<? extends UserDbModel>>() {
    }.e();

    return gson.s(grades, type);
  }

  public final List<UserDbModel> fromJson(String data) {

    if (data == null) {
      return null;
    }

    jd.e_2 gson = new jd.e_2();
    Type type = new a_2<List<? extends UserDbModel>>() {
    }.e();

    return gson.i(data, type);
  }
}

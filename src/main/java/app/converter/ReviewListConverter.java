package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.UserSubGroupDbModel;

import od.a_2;

/**
 * Uses a new serializer on each call. Null passes through both methods.
 */
public final class ReviewListConverter {

  public final String toJson(List<UserSubGroupDbModel> grades) {

    if (grades == null) {
      return null;
    }

    jd.e_2 gson = new jd.e_2();
    // Captures the generic list type, so decoding produces the model elements.
    Type type = new a_2<List<? extends UserSubGroupDbModel>>() {}.e();

    return gson.s(grades, type);
  }

  public final List<UserSubGroupDbModel> fromJson(String data) {

    if (data == null) {
      return null;
    }

    jd.e_2 gson = new jd.e_2();
    Type type = new a_2<List<? extends UserSubGroupDbModel>>() {}.e();

    return gson.i(data, type);
  }
}

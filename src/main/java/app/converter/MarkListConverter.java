package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.FileDbModel;

import od.a_2;

/**
 * Unlike the GsonHolder-based converters, this one creates a new serializer on each call.
 */
public final class MarkListConverter {

  public final String toJson(List<FileDbModel> grades) {

    if (grades == null) {
      return null;
    }

    jd.e_2 gson = new jd.e_2();
    // The captured generic type drives decoding of each element.
    Type type = new a_2<List<? extends FileDbModel>>() {}.e();

    return gson.s(grades, type);
  }

  public final List<FileDbModel> fromJson(String data) {

    if (data == null) {
      return null;
    }

    jd.e_2 gson = new jd.e_2();
    Type type = new a_2<List<? extends FileDbModel>>() {}.e();

    return gson.i(data, type);
  }
}

/*
 * Serializes a list of UserDbModel to JSON and back with a default Gson built on each call, and a
 * null list or string yields null.
 */
package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.UserDbModel;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

public final class GradeListConverter {

  public final String toJson(List<UserDbModel> grades) {

    if (grades == null) {
      return null;
    }

    // A fresh default Gson means that any settings held by GsonHolder, which other converters here
    // use, don't apply to this conversion.
    Gson gson = new Gson();
    Type type = new TypeToken<List<? extends UserDbModel>>() {
    }.getType();

    return gson.toJson(grades, type);
  }

  public final List<UserDbModel> fromJson(String data) {

    if (data == null) {
      return null;
    }

    Gson gson = new Gson();
    Type type = new TypeToken<List<? extends UserDbModel>>() {
    }.getType();

    return gson.fromJson(data, type);
  }
}

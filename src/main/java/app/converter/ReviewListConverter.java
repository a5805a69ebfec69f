/*
 * Serializes a UserSubGroupDbModel list to JSON and back with a default Gson created on every
 * call, and a null argument returns null.
 */
package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.UserSubGroupDbModel;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

public final class ReviewListConverter {

  public final String toJson(List<UserSubGroupDbModel> grades) {

    if (grades == null) {
      return null;
    }

    Gson gson = new Gson();
    Type type = new TypeToken<List<? extends UserSubGroupDbModel>>() {}.getType();

    return gson.toJson(grades, type);
  }

  public final List<UserSubGroupDbModel> fromJson(String data) {

    if (data == null) {
      return null;
    }

    Gson gson = new Gson();
    // An empty string gets past the null check, and Gson returns null for it.
    Type type = new TypeToken<List<? extends UserSubGroupDbModel>>() {}.getType();

    return gson.fromJson(data, type);
  }
}

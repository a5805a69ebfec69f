/*
 * Converts a FileDbModel list to JSON and back with a new default Gson on each call, and null in
 * gives null out.
 */
package app.converter;

import java.lang.reflect.Type;
import java.util.List;

import app.model.db.FileDbModel;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

public final class MarkListConverter {

  public final String toJson(List<FileDbModel> grades) {

    if (grades == null) {
      return null;
    }

    Gson gson = new Gson();
    Type type = new TypeToken<List<? extends FileDbModel>>() {}.getType();

    return gson.toJson(grades, type);
  }

  public final List<FileDbModel> fromJson(String data) {

    if (data == null) {
      return null;
    }

    Gson gson = new Gson();
    // Gson can build FileDbModel elements only because the TypeToken carries the element type past
    // erasure.
    Type type = new TypeToken<List<? extends FileDbModel>>() {}.getType();

    return gson.fromJson(data, type);
  }
}

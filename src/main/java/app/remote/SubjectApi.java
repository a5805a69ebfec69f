/*
 * Students come as an ongoing Observable of lists. A lookup by id returns a Maybe, which can
 * complete without a value.
 */
package app.remote;

import app.diary.entity.StudentEntity;

import io.reactivex.Observable;
import io.reactivex.Maybe;

import java.util.List;

public interface SubjectApi {
  Observable<List<StudentEntity>> getStudents();

  Maybe<StudentEntity> getStudent(String id);
}

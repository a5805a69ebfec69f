/*
 * One call, getFinalGrades, which emits a list of StudentGradesEntity wrapped in
 * DataWithException.
 */
package app.remote;

import app.diary.entity.DataWithException;
import app.diary.entity.StudentGradesEntity;

import io.reactivex.Single;

import java.util.List;

public interface SchoolApi {
  Single<DataWithException<List<StudentGradesEntity>>> getFinalGrades();
}

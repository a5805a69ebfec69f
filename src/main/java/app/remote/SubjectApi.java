package app.remote;

import app.diary.entity.StudentEntity;

import ge.Observable;
import ge.j_2;

import java.util.List;

public interface SubjectApi {
  /**
   * A stream of student lists.
   */
  Observable<List<StudentEntity>> getStudents();

  j_2<StudentEntity> getStudent(String id);
}

package app.remote;

import app.diary.entity.LessonEntity;

import ge.Single;

import java.util.List;

public interface LessonApi {
  /**
   * Lessons for one course.
   */
  Single<List<LessonEntity>> getLessons(String courseId);
}

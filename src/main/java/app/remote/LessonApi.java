/*
 * Emits the LessonEntity list for a course id as one Single.
 */
package app.remote;

import app.diary.entity.LessonEntity;

import io.reactivex.Single;

import java.util.List;

public interface LessonApi {
  Single<List<LessonEntity>> getLessons(String courseId);
}

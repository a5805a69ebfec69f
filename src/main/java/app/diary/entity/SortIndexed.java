/*
 * Supplies an integer sort key; LessonEntity implements it with its sortIndex field.
 */
package app.diary.entity;

public interface SortIndexed {
    int getSortIndex();
}

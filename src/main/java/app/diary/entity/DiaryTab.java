/*
 * Declares three tab values, DIARY_TOP, DIARY_TODAY and NONE, with no fields or behaviour.
 */
package app.diary.entity;

public enum DiaryTab {
    DIARY_TOP,
    DIARY_TODAY,
    NONE
}

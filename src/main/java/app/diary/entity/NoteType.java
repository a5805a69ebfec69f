/*
 * Lists three note kinds; UpdateEntity stores one of them as its required, non-null type.
 */
package app.diary.entity;

public enum NoteType {
    MARK,
    REBUKE,
    NOTE
}

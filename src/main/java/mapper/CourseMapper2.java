/*
 * Converts course marks in two directions: network models into database models (fromApiCourse,
 * fromApiEntry, fromApiCourses) and database models into UI models (toUiCourse, toUiEntry,
 * toUiCourses). Each list method loops over its input and calls the single-course method for every
 * item. That method in turn maps each mark through the single-mark method, so the null defaults
 * for each field live only in the single-item methods. The class holds no state, so one instance
 * can serve any number of calls.
 */
package mapper;

import app.model.db.LessonMarksDbModel;
import app.model.db.MarkDbModel;
import grades.LessonMarks;
import grades.Mark;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import marks.LessonMarksNwModel;
import marks.MarkNwModel;

public final class CourseMapper2 {

  /**
   * Builds one stored course for a student. A null name becomes an empty string, while the average
   * and converted average pass through as they are, possibly null. Each mark goes through
   * fromApiEntry in input order, and studentId and days are copied onto the result untouched.
   */
  public final LessonMarksDbModel fromApiCourse(LessonMarksNwModel from, String studentId, String days) {
    Intrinsics.checkNotNullParameter(from, "from");
    Intrinsics.checkNotNullParameter(studentId, "studentId");
    Intrinsics.checkNotNullParameter(days, "days");
    String courseTitle = from.getName();
    if (courseTitle == null) {
      courseTitle = "";
    }
    String average = from.getAverage();
    Integer courseConvertedAverage = from.getAverageConvert();

    Iterable showDetail = from.getMarks();
    List BookAuthor = null;

    if (showDetail != null) {
      // collectionSizeOrDefault uses the real size when the marks are a Collection and 10
      // otherwise, and only as the starting capacity.
      BookAuthor = new ArrayList(CollectionsKt.collectionSizeOrDefault(showDetail, 10));

      for (Object it : showDetail) {
        MarkNwModel itConv = (MarkNwModel) it;
        BookAuthor.add(fromApiEntry(itConv));
      }
    }

    // A missing mark list becomes an empty list, so the stored course never holds null marks.
    List accessToken = BookAuthor == null ? CollectionsKt.emptyList() : BookAuthor;
    return new LessonMarksDbModel(studentId, courseTitle, days, average, courseConvertedAverage, accessToken);
  }

  /**
   * Copies every mark field one to one with no defaults; nulls stay null until toUiEntry fills in
   * the value and date.
   */
  public final MarkDbModel fromApiEntry(MarkNwModel from) {
    Intrinsics.checkNotNullParameter(from, "from");
    String it = from.getValue();
    String adverb = from.getComment();
    Date date = from.getDate();
    String suspectSuspensionA = from.getWeight();
    Double details = from.getWeight_float();
    String controlType = from.getTitle();
    Integer marksConvert = from.getConvert();
    String txtDescription = from.getLessonComment();

    return new MarkDbModel(it, adverb, date, suspectSuspensionA, details, controlType, marksConvert, txtDescription);
  }

  /**
   * Keeps input order and size: three network courses give three stored courses, all tagged with
   * the same studentId and days, and an empty input gives an empty list.
   */
  public final List<LessonMarksDbModel> fromApiCourses(List<LessonMarksNwModel> from, String studentId, String days) {
    Intrinsics.checkNotNullParameter(from, "from");
    Intrinsics.checkNotNullParameter(studentId, "studentId");
    Intrinsics.checkNotNullParameter(days, "days");

    List converting = new ArrayList(CollectionsKt.collectionSizeOrDefault(from, 10));
    Iterator iterator = from.iterator();

    while (iterator.hasNext()) {
      LessonMarksNwModel itrCourse = (LessonMarksNwModel) iterator.next();
      converting.add(fromApiCourse(itrCourse, studentId, days));
    }

    return converting;
  }

  /**
   * Unlike fromApiCourse, here the average defaults to an empty string while the name is copied as
   * read.
   */
  public final LessonMarks toUiCourse(LessonMarksDbModel from) {
    Intrinsics.checkNotNullParameter(from, "from");
    String nameCourse = from.getName();
    String inputAverage = from.getAverage();
    if (inputAverage == null) {
      inputAverage = "";
    }

    Integer average = from.getAverageConvert();

    Iterable cards = from.getMarks();

    List highlighted = null;
    if (cards != null) {
      highlighted = new ArrayList(CollectionsKt.collectionSizeOrDefault(cards, 10));

      for (Object card : cards) {
        highlighted.add(toUiEntry((MarkDbModel) card));
      }
    }

    List convertedHighlighted = highlighted == null ? CollectionsKt.emptyList() : highlighted;

    return new LessonMarks(nameCourse, inputAverage, average, convertedHighlighted);
  }

  public final Mark toUiEntry(MarkDbModel from) {
    Intrinsics.checkNotNullParameter(from, "from");
    String inputAverage = from.getValue();
    if (inputAverage == null) {
      inputAverage = "";
    }

    String comment = from.getComment();

    Date date = from.getDate();

    if (date == null) {
      // A stored mark with no date is shown with the current time, taken at the moment of mapping.
      date = new Date();
    }

    String average = from.getWeight();

    Double sampleText = from.getWeightFloat();

    String controlType = from.getTitle();
    Integer convert = from.getConvert();
    String lessonComment = from.getLessonComment();

    return new Mark(inputAverage, comment, date, average, sampleText, controlType, convert, lessonComment);
  }

  public final List<LessonMarks> toUiCourses(List<LessonMarksDbModel> from) {
    Intrinsics.checkNotNullParameter(from, "from");

    ArrayList courseUi = new ArrayList(CollectionsKt.collectionSizeOrDefault(from, 10));
    Iterator iterator = from.iterator();

    while (iterator.hasNext()) {
      LessonMarksDbModel courseItem = (LessonMarksDbModel) iterator.next();

      LessonMarks coursee = toUiCourse(courseItem);
      courseUi.add(coursee);
    }

    return courseUi;
  }
}

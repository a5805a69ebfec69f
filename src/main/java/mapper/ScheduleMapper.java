/*
 * Turns diary days from the network into database models, and database models into UI models.
 * mapStudent splits a network day into lessons: map-keyed lessons go through fromApiTimetableMap
 * and extra lessons through fromApiTimetable. Each lesson builds its homework with buildLessons,
 * which first flattens files and resources through mapEntries and then gives every sorted homework
 * the attachments whose homework id matches its own. Marks go through the injected CourseMapper2
 * and files through EntryMapper, while lesson times and day dates are parsed with the injected
 * DateFormatter. In the UI direction, toUiStudent, toUiTimetable and toUiLesson walk the same tree
 * downwards and replace missing strings and lists with empty values.
 */
package mapper;

import app.datetime.DateFormatter;
import app.datetime.DateFormatter.DatePattern;
import app.model.db.DiaryDbModel;
import app.model.db.DiaryHomeworkDbModel;
import app.model.db.DiaryLessonDbModel;
import app.model.db.FileDbModel;
import app.model.db.MarkDbModel;
import app.diary.entity.DiaryEntity;
import app.diary.entity.DiaryHomeworkEntity;
import app.diary.entity.DiaryLessonEntity;
import grades.Mark;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import marks.MarkNwModel;
import app.network.model.Diary;
import app.network.model.DiaryExtraItem;
import app.network.model.DiaryItem;
import app.network.model.FileModel;
import app.network.model.HomeWorkNwModel;

public final class ScheduleMapper {
  public final DateFormatter dateParser;
  public final CourseMapper2 marksMapper;
  public final EntryMapper fileMapper;

  public ScheduleMapper(DateFormatter dateParser, CourseMapper2 marksMapper, EntryMapper fileMapper) {
    Intrinsics.checkNotNullParameter(dateParser, "dateParser");
    Intrinsics.checkNotNullParameter(marksMapper, "marksMapper");
    Intrinsics.checkNotNullParameter(fileMapper, "fileMapper");
    this.dateParser = dateParser;
    this.marksMapper = marksMapper;
    this.fileMapper = fileMapper;
  }

  // Files come first, followed by the resources, which are flagged as such.
  public final List<FileDbModel> mapEntries(List<FileModel> files, List<FileModel> resources) {
    // Returns a new mutable list on each call. Either argument may be null and then adds nothing,
    // so two nulls give an empty list.
    List result = new ArrayList();

    Sequence sequence = files != null ? CollectionsKt.asSequence(files) : null;

    // Sequence map is lazy; the toList below runs fromApi over each file and fixes the order.
    Sequence mapped = sequence == null ? null : SequencesKt.map(sequence, new Function1<FileModel, FileDbModel>() {

      @Override
      public final FileDbModel invoke(FileModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return fileMapper.fromApi(it, false);
      }
    });

    List mappedFiles = mapped != null ? SequencesKt.toList(mapped) : null;
    result.addAll(mappedFiles == null ? CollectionsKt.emptyList() : mappedFiles);

    sequence = resources != null ? CollectionsKt.asSequence(resources) : null;

    mapped = sequence == null ? null : SequencesKt.map(sequence, new Function1<FileModel, FileDbModel>() {

      @Override
      public final FileDbModel invoke(FileModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Here the flag is true, so after three files a resource list of two yields five entries,
        // with the last two flagged as resources.
        return fileMapper.fromApi(it, true);
      }
    });

    List mappedResources = mapped != null ? SequencesKt.toList(mapped) : null;
    result.addAll(mappedResources == null ? CollectionsKt.emptyList() : mappedResources);

    return result;
  }

  public final DiaryEntity toUiStudent(DiaryDbModel from) {
    Intrinsics.checkNotNullParameter(from, "from");

    // The stored day date is parsed with the PERIOD pattern; when parsing gives null, the current
    // time is used instead.
    Date date = dateParser.parse(from.getDayDate(), DatePattern.PERIOD);
    if (date == null) {
      date = new Date();
    }

    // The day name, alert and holiday name each default to an empty string, so the UI entity never
    // receives null for them.
    String nonNullOrEmpty = from.getDayName();
    if (nonNullOrEmpty == null) {
      nonNullOrEmpty = "";
    }

    String alert = from.getAlert();
    if (alert == null) {
      alert = "";
    }

    String holidayName = from.getHolidayName();
    if (holidayName == null) {
      holidayName = "";
    }

    Iterable<DiaryLessonDbModel> iterable = from.getDiaryLessons();
    // Lessons keep their stored order, and a null lesson list becomes empty.
    List diaryLessonsUi = iterable == null ? null : new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    if (iterable != null) {
      for (DiaryLessonDbModel daLesson : iterable) {
        diaryLessonsUi.add(toUiTimetable(daLesson));
      }
    }
    List unwrappedToUiLessons = diaryLessonsUi == null ? CollectionsKt.emptyList() : diaryLessonsUi;

    return new DiaryEntity(date, nonNullOrEmpty, alert, holidayName, unwrappedToUiLessons);
  }

  public final List<DiaryEntity> toUiStudents(List<DiaryDbModel> from) {
    // A null list gives an empty result; otherwise each day maps through toUiStudent in order.
    List iterable = from == null ? null : new ArrayList(CollectionsKt.collectionSizeOrDefault(from, 10));
    if (from != null) {
      for (DiaryDbModel collection : from) {
        iterable.add(toUiStudent(collection));
      }
    }
    return iterable == null ? CollectionsKt.emptyList() : iterable;
  }

  /**
   * Builds one stored lesson from a lesson whose homework arrives as a map. The map's values are
   * copied into a list that follows HashMap iteration order, which is why buildLessons sorts the
   * homework by id afterwards. The lesson's own files and resources are matched against that
   * homework.
   */
  public final DiaryLessonDbModel fromApiTimetableMap(DiaryItem from) {

    HashMap homeworkHashMap = from.getHomework();
    Collection values;
    List iterable;
    if (homeworkHashMap != null && (values = homeworkHashMap.values()) != null) {
      iterable = CollectionsKt.toList(values);
    } else {
      iterable = null;
    }

    List lessonsToInsertHelper = buildLessons(iterable, from.getFiles(), from.getResources());

    // Each assessment is converted through CourseMapper2.fromApiEntry, and a missing list becomes
    // empty.
    List marksToInsertHelper = from.getAssessments();

    Sequence sequence = marksToInsertHelper != null ? CollectionsKt.asSequence(marksToInsertHelper) : null;

    Sequence mapped = sequence == null ? null : SequencesKt.map(sequence, new Function1<MarkNwModel, MarkDbModel>() {

      @Override
      public final MarkDbModel invoke(MarkNwModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return marksMapper.fromApiEntry(it);
      }
    });

    List unwrappedMarksToInsetHelper = mapped != null ? SequencesKt.toList(mapped) : null;
    if (unwrappedMarksToInsetHelper == null) {
      unwrappedMarksToInsetHelper = CollectionsKt.emptyList();
    }

    String name = from.getName();
    if (name == null) {
      name = "";
    }
    String num = from.getNum();
    if (num == null) {
      num = "";
    }
    String startString = from.getStartTime();
    // Start and end times use the LESSON_RINGS pattern and are stored as parsed, with no fallback
    // for null. Only the name and number get empty-string defaults.
    Date parse = dateParser.parse(startString, DatePattern.LESSON_RINGS);
    Date parse2 = dateParser.parse(from.getEndTime(), DatePattern.LESSON_RINGS);
    String topic = from.getTopic();
    int sortIndex = from.getSort();

    DiaryLessonDbModel lesson = new DiaryLessonDbModel(lessonsToInsertHelper, unwrappedMarksToInsetHelper, name, num, parse, parse2, topic, sortIndex);
    return lesson;
  }

  /**
   * Maps a stored lesson to its UI form. Homework goes through toUiLesson and marks through
   * CourseMapper2.toUiEntry, each defaulting to an empty list when null. The name and number
   * default to empty strings, while start and end times, topic and sort index are handed on
   * unchanged, so the times may still be null here.
   */
  public final DiaryLessonEntity toUiTimetable(DiaryLessonDbModel from) {

    Iterable lessons = from.getHomework();
    List lessonHelper = null;
    if (lessons != null) {
      lessonHelper = new ArrayList(CollectionsKt.collectionSizeOrDefault(lessons, 10));
      Iterator iterator = lessons.iterator();

      while (iterator.hasNext()) {
        final DiaryHomeworkDbModel displayLsn = (DiaryHomeworkDbModel) iterator.next();
        lessonHelper.add(toUiLesson(displayLsn));
      }
    }

    List lessonsHelperToShow = lessonHelper == null ?
        CollectionsKt.emptyList() :
        lessonHelper;

    List marks = from.getMarks();

    Sequence sequence;
    if (marks != null) {
      sequence = CollectionsKt.asSequence(marks);
    } else {
      sequence = null;
    }

    Sequence mapped;
    if (sequence != null) {
      mapped = SequencesKt.map(sequence, new Function1<MarkDbModel, Mark>() {

        @Override
        public final Mark invoke(MarkDbModel it) {
          Intrinsics.checkNotNullParameter(it, "it");
          return marksMapper.toUiEntry(it);
        }
      });
    } else {
      mapped = null;
    }

    List marksing = mapped != null ? SequencesKt.toList(mapped) : null;
    if (marksing == null) {
      marksing = CollectionsKt.emptyList();
    }
    String name = from.getName();
    String courseHelper = name != null ? name : "";
    String numHelper = from.getNum();
    if (numHelper == null) {
      numHelper = "";
    }
    return new DiaryLessonEntity(
        lessonsHelperToShow,
        marksing,
        courseHelper,
        numHelper,
        from.getStartTime(),
        from.getEndTime(),
        from.getTopic(),
        from.getSortIndex()
    );
  }

  /**
   * Each attached file goes through EntryMapper.toUi in stored order. A missing list becomes empty
   * and a missing value becomes an empty string.
   */
  public final DiaryHomeworkEntity toUiLesson(DiaryHomeworkDbModel from) {

    Iterable filesAndResources = from.getFilesAndResources();
    List wrapper = null;

    if (filesAndResources != null) {
      List mappedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filesAndResources, 10));
      Iterator iterator = filesAndResources.iterator();

      while (iterator.hasNext()) {
        FileDbModel nItem = (FileDbModel) iterator.next();
        mappedList.add(fileMapper.toUi(nItem));
      }
      wrapper = mappedList;
    }

    List accumulator = wrapper;
    List docs = accumulator == null ? CollectionsKt.emptyList() : accumulator;

    String value = from.getValue();
    if (value == null) {
      value = "";
    }
    return new DiaryHomeworkEntity(value, docs);
  }

  public final List<DiaryDbModel> mapStudents(List<Diary> from, final String studentId) {
    // studentId is checked even when from is null. A null list then yields an empty result;
    // otherwise each diary goes through mapStudent with the same studentId.
    Intrinsics.checkNotNullParameter(studentId, "studentId");
    List list = from == null ? null : new ArrayList(CollectionsKt.collectionSizeOrDefault(from, 10));

    if (from != null) {
      for (Diary diary : from) {
        list.add(mapStudent(diary, studentId));
      }
    }

    return list == null ? CollectionsKt.emptyList() : list;
  }

  public final DiaryDbModel mapStudent(Diary from, String studentId) {
    Intrinsics.checkNotNullParameter(from, "from");
    Intrinsics.checkNotNullParameter(studentId, "studentId");

    // The name, alert, holiday name and title default to empty strings, and the title is stored as
    // the day name.
    String name = from.getName();
    if (name == null) {
      name = "";
    }
    String alert = from.getAlert();
    if (alert == null) {
      alert = "";
    }
    String holidayName = from.getHolidayName();
    if (holidayName == null) {
      holidayName = "";
    }
    String dayName = from.getTitle();
    if (dayName == null) {
      dayName = "";
    }

    List lessons = new ArrayList();

    // Regular lessons come from the map's values in HashMap iteration order, not key order. No
    // sorting happens here; each lesson only carries its sort value.
    HashMap lessonsMap = from.getLessons();

    Iterable values = null;
    if (lessonsMap != null) {
      values = lessonsMap.values();
    }

    List iterLessons = values == null ? null : new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));

    if (values != null) {
      for (Object item : values) {
        DiaryItem it = (DiaryItem) item;
        // A null value in the lessons map fails here, before it reaches fromApiTimetableMap.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        iterLessons.add(fromApiTimetableMap(it));
      }
    }

    List lessonsList = iterLessons == null ? CollectionsKt.emptyList() : iterLessons;
    lessons.addAll(lessonsList);

    // Extra lessons are appended after all regular ones, so a day with three map lessons and two
    // extra lessons stores five, with the extra ones last.
    Iterable<DiaryExtraItem> extraCourses = from.getExtraLessons();

    List ifAbsentHelper = null;
    if (extraCourses != null) {
      ifAbsentHelper = new ArrayList(CollectionsKt.collectionSizeOrDefault(extraCourses, 10));

      for (DiaryExtraItem course : extraCourses) {
        ifAbsentHelper.add(fromApiTimetable(course));
      }
    }
    List extraCourseList = ifAbsentHelper == null ? CollectionsKt.emptyList() : ifAbsentHelper;
    lessons.addAll(extraCourseList);

    return new DiaryDbModel(name, studentId, dayName, alert, holidayName, lessons);
  }

  /**
   * Works like fromApiTimetableMap, except that homework arrives as a list, which is copied before
   * buildLessons sorts it. Marks, name, number, times, topic and sort are handled the same way.
   */
  public final DiaryLessonDbModel fromApiTimetable(DiaryExtraItem from) {

    List lessonHomeworksMap = from.getHomework();
    List lessonFiles = lessonHomeworksMap == null ? null : CollectionsKt.toList(lessonHomeworksMap);

    List lessonsToInsert = buildLessons(lessonFiles, from.getFiles(), from.getResources());

    List marksNwModel = from.getAssessments();
    List unwrappedMarks;

    Sequence sequence = marksNwModel != null ? CollectionsKt.asSequence(marksNwModel) : null;

    Sequence mapped = sequence == null ? null : SequencesKt.map(sequence, new Function1<MarkNwModel, MarkDbModel>() {

      @Override
      public final MarkDbModel invoke(MarkNwModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return marksMapper.fromApiEntry(it);
      }
    });

    List unwrappedMapped = mapped != null ? SequencesKt.toList(mapped) : null;
    if (unwrappedMapped == null) {
      unwrappedMarks = CollectionsKt.emptyList();
    } else {
      unwrappedMarks = unwrappedMapped;
    }

    String s = from.getName();
    if (s == null) {
      s = "";
    }
    String num = from.getNum();
    if (num == null) {
      num = "";
    }
    String lessonsStartTime = from.getStartTime();
    Date parse = dateParser.parse(lessonsStartTime, DatePattern.LESSON_RINGS);
    Date parse2 = dateParser.parse(from.getEndTime(), DatePattern.LESSON_RINGS);
    String topic = from.getTopic();
    int sort = from.getSort();
    DiaryLessonDbModel course = new DiaryLessonDbModel(lessonsToInsert, unwrappedMarks, s, num, parse, parse2, topic, sort);

    return course;
  }

  /**
   * Gives one stored homework per network homework, sorted by id, each holding the subset of this
   * lesson's files and resources that point to it. A null homework list gives an empty result even
   * when files exist, and attachments that match no homework are left out.
   */
  public final List<DiaryHomeworkDbModel> buildLessons(List<HomeWorkNwModel> lessonsHomework, List<FileModel> files, List<FileModel> resources) {
    // Entries are built once and captured by FunIterator, so files and resources are mapped once
    // per lesson, not once per homework.
    List entries = mapEntries(files, resources);

    Sequence homeworksIter = lessonsHomework == null ? null : CollectionsKt.asSequence(lessonsHomework);

    // homeworks are ordered by their id
    Sequence sortedHomeworks = homeworksIter == null ? null : SequencesKt.sortedWith(homeworksIter, new Comparator<HomeWorkNwModel>() {

      @Override
      public final int compare(HomeWorkNwModel first, HomeWorkNwModel second) {
        // compareValues places null ids before any other id; the sort is stable, so homework with
        // equal ids keeps its input order.
        return ComparisonsKt.compareValues(first.getId(), second.getId());
      }
    });

    // each homework gets the files and resources that point to its id
    final class FunIterator extends Lambda<DiaryHomeworkDbModel> implements Function1<HomeWorkNwModel, DiaryHomeworkDbModel> {

      FunIterator() {
        // The 1 passed to Lambda is the arity of this one-argument function.
        super(1);
      }

      @Override
      public final DiaryHomeworkDbModel invoke(HomeWorkNwModel it) {
        Intrinsics.checkNotNullParameter(it, "it");

        String lessonValue = it.getValue();
        if (lessonValue == null) {
          lessonValue = "";
        }
        Iterable attachmentsForSource = entries;

        List lessonResourceList = new ArrayList();
        for (Object homeowrkAttachment : attachmentsForSource) {
          FileDbModel attach = (FileDbModel) homeowrkAttachment;
          // The attachment's Integer id is turned into decimal text and compared by equals with
          // the homework id: id 42 becomes "42" and matches a homework whose id equals "42". An
          // attachment without an id becomes null and matches only a homework whose id is also
          // null.
          String homeworkId = attach.getToHomeworkId() == null ? null : String.valueOf(attach.getToHomeworkId());
          if (Intrinsics.areEqual(homeworkId, it.getId())) {
            // An attachment is added to every homework whose id matches, so homework entries with
            // duplicate ids share the same attachments.
            lessonResourceList.add(homeowrkAttachment);
          }
        }

        return new DiaryHomeworkDbModel(lessonValue, lessonResourceList);
      }
    }
    Sequence sequence = sortedHomeworks == null ? null : SequencesKt.map(sortedHomeworks, new FunIterator());
    // toList forces the lazy sort and mapping; with no homework list the result is an empty list.
    List list = sequence != null ? SequencesKt.toList(sequence) : null;
    return list == null ? CollectionsKt.emptyList() : list;
  }
}

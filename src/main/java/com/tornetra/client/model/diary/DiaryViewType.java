/*
 * Defines the row variants of a diary as immutable value objects under one abstract base: a lesson
 * header, a mark list, a homework block, a holiday, a separator, a topic and a day title. Each
 * variant checks its object constructor arguments for null. Except Separator, each one compares,
 * hashes and prints by all of its fields, so two rows built from equal data are equal. Homework
 * alone can be written to and rebuilt from an Android Parcel, and its CREATOR reads fields in
 * exactly the order writeToParcel writes them.
 */
package com.tornetra.client.model.diary;

import android.os.Parcel;
import android.os.Parcelable;

import com.tornetra.client.model.FileViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.marks.model.MarkViewModel;

public abstract class DiaryViewType {
  public DiaryViewType() {
  }

  /**
   * Subclasses call this overload with null; the marker argument is ignored and construction goes
   * on through the no-argument constructor.
   */
  public DiaryViewType(DefaultConstructorMarker marker) {
    this();
  }

  public static final class LessonInfo extends DiaryViewType {
    public final String num;
    public final String name;
    public final String time;
    public final boolean isFirst;

    /**
     * A null num, name or time makes the Intrinsics check throw before any field is set.
     */
    public LessonInfo(String num, String name, String time, boolean isFirst) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(num, "num");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(time, "time");
      this.num = num;
      this.name = name;
      this.time = time;
      this.isFirst = isFirst;
    }

    public final String getNum() {
      return this.num;
    }

    public final String getName() {
      return this.name;
    }

    public final String getTime() {
      return this.time;
    }

    public final boolean isFirst() {
      return this.isFirst;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof DiaryViewType.LessonInfo)) {
        return false;
      }
      DiaryViewType.LessonInfo other = (DiaryViewType.LessonInfo)o;
      if (!Intrinsics.areEqual(this.num, other.num)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.name, other.name)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.time, other.time)) {
        return false;
      }
      return this.isFirst == other.isFirst;
    }

    @Override
    public int hashCode() {
      // Combines the same fields that equals compares, so equal rows hash alike; e.g. with field
      // hashes 1, 2 and 3 and isFirst true, the result is ((1*31+2)*31+3)*31+1 = 31807, and with
      // real string hashes the int arithmetic simply wraps on overflow.
      int result = ((this.num.hashCode() * 31 + this.name.hashCode()) * 31 + this.time.hashCode()) * 31;
      return result + (this.isFirst ? 1 : 0);
    }

    @Override
    public String toString() {
      return "LessonInfo(num=" + this.num + ", name=" + this.name + ", time=" + this.time + ", isFirst=" + this.isFirst + ")";
    }
  }

  /**
   * isFirstSub has no getter here and is read through its public field.
   */
  public static final class Marks extends DiaryViewType {
    public final List<MarkViewModel> marks;
    public final boolean isFirstSub;

    public Marks(List<MarkViewModel> marks, boolean isFirstSub) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(marks, "marks");
      this.marks = marks;
      this.isFirstSub = isFirstSub;
    }

    public final List<MarkViewModel> getMarks() {
      return this.marks;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof DiaryViewType.Marks)) {
        return false;
      }
      DiaryViewType.Marks other = (DiaryViewType.Marks)o;
      // areEqual delegates to List.equals, so the two mark lists must hold equal elements in the
      // same order.
      if (!Intrinsics.areEqual(this.marks, other.marks)) {
        return false;
      }
      return this.isFirstSub == other.isFirstSub;
    }

    @Override
    public int hashCode() {
      // e.g. a list hash of 10 gives 310 when isFirstSub is false and 311 when it is true.
      int result = this.marks.hashCode() * 31;
      return result + (this.isFirstSub ? 1 : 0);
    }

    @Override
    public String toString() {
      return "Marks(marks=" + this.marks + ", isFirstSub=" + this.isFirstSub + ")";
    }
  }

  public static final class Homework extends DiaryViewType implements Parcelable {
    public final String text;
    public final List<FileViewModel> filesAndResources;
    public final boolean isFirstSub;
    /**
     * Rebuilds a Homework by reading the text, then a count, then that many FileViewModel records,
     * then an int flag; this order must stay in step with writeToParcel or every later read picks
     * up the wrong data.
     */
    public static final Parcelable.Creator<DiaryViewType.Homework> CREATOR = new Parcelable.Creator<DiaryViewType.Homework>() {
      @Override
      public final DiaryViewType.Homework createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // If the parcel holds a null string here, the Homework constructor's null check throws.
        String text = parcel.readString();
        int size = parcel.readInt();
        // The count pre-sizes the list; a count of 0 gives an empty list and the loop body never
        // runs.
        ArrayList<FileViewModel> filesAndResources = new ArrayList<>(size);

        for(int i = 0; i != size; ++i) {
          // Each element is decoded by FileViewModel's own CREATOR, which must consume exactly
          // what FileViewModel.writeToParcel wrote.
          filesAndResources.add(FileViewModel.CREATOR.createFromParcel(parcel));
        }

        // Any non-zero int reads as true, matching the 1 or 0 written for isFirstSub.
        return new DiaryViewType.Homework(text, filesAndResources, parcel.readInt() != 0);
      }

      @Override
      public final DiaryViewType.Homework[] newArray(int size) {
        return new DiaryViewType.Homework[size];
      }
    };

    public final String getText() {
      return this.text;
    }

    public final List<FileViewModel> getFilesAndResources() {
      return this.filesAndResources;
    }

    /**
     * 0 declares that the parcelled content carries no file descriptors.
     */
    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof DiaryViewType.Homework)) {
        return false;
      }
      DiaryViewType.Homework other = (DiaryViewType.Homework)o;
      if (!Intrinsics.areEqual(this.text, other.text)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.filesAndResources, other.filesAndResources)) {
        return false;
      }
      return this.isFirstSub == other.isFirstSub;
    }

    @Override
    public int hashCode() {
      int result = (this.text.hashCode() * 31 + this.filesAndResources.hashCode()) * 31;
      return result + (this.isFirstSub ? 1 : 0);
    }

    @Override
    public String toString() {
      return "Homework(text=" + this.text + ", filesAndResources=" + this.filesAndResources + ", isFirstSub=" + this.isFirstSub + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.text);
      List<FileViewModel> files = this.filesAndResources;
      // The size goes first so the reader knows how many records follow; two files write 2 and
      // then both records.
      out.writeInt(files.size());

      for (FileViewModel model : files) {
        // The same flags are passed down to each file's own writeToParcel.
        model.writeToParcel(out, flags);
      }

      out.writeInt(this.isFirstSub ? 1 : 0);
    }

    public Homework(String text, List<FileViewModel> filesAndResources, boolean isFirstSub) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(filesAndResources, "filesAndResources");
      this.text = text;
      this.filesAndResources = filesAndResources;
      this.isFirstSub = isFirstSub;
    }
  }

  public static final class Holiday extends DiaryViewType {
    public final String holidayName;

    public Holiday(String holidayName) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(holidayName, "holidayName");
      this.holidayName = holidayName;
    }

    public final String getHolidayName() {
      return this.holidayName;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof DiaryViewType.Holiday)) {
        return false;
      }
      DiaryViewType.Holiday other = (DiaryViewType.Holiday)o;
      return Intrinsics.areEqual(this.holidayName, other.holidayName);
    }

    @Override
    public int hashCode() {
      return this.holidayName.hashCode();
    }

    @Override
    public String toString() {
      return "HolidayName(holidayName=" + this.holidayName + ")";
    }
  }

  /**
   * Has no fields and does not override equals or hashCode, so only the same object compares
   * equal; INSTANCE gives one shared separator to reuse.
   */
  public static final class Separator extends DiaryViewType {
    public static final DiaryViewType.Separator INSTANCE = new DiaryViewType.Separator();

    public Separator() {
      super((DefaultConstructorMarker)null);
    }
  }

  /**
   * Equality, hashing and printing use the text alone.
   */
  public static final class Topic extends DiaryViewType {
    public final String text;

    public final String getText() {
      return this.text;
    }

    public Topic(String text) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(text, "text");
      this.text = text;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof DiaryViewType.Topic)) {
        return false;
      }
      DiaryViewType.Topic other = (DiaryViewType.Topic)o;
      return Intrinsics.areEqual(this.text, other.text);
    }

    @Override
    public int hashCode() {
      return this.text.hashCode();
    }

    @Override
    public String toString() {
      return "Topic(text=" + this.text + ")";
    }
  }

  /**
   * Equality, hashing and printing use the text alone.
   */
  public static final class DayTitle extends DiaryViewType {
    public final String text;

    public final String getText() {
      return this.text;
    }

    public DayTitle(String text) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(text, "text");
      this.text = text;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof DiaryViewType.DayTitle)) {
        return false;
      }
      DiaryViewType.DayTitle other = (DiaryViewType.DayTitle)o;
      return Intrinsics.areEqual(this.text, other.text);
    }

    @Override
    public int hashCode() {
      return this.text.hashCode();
    }

    @Override
    public String toString() {
      return "DayTitle(text=" + this.text + ")";
    }
  }
}

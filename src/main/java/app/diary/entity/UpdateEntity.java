/*
 * Records one diary update as an immutable value. Its NoteType, date, lesson name and text are
 * required; the comment, previous mark, title, two Integer values and lesson comment are optional.
 * equals and hashCode cover all ten fields in constructor order, treating null as equal only to
 * null, and toString prints each one.
 */
package app.diary.entity;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateEntity {
    public final String comment;
    public final Integer convert;
    public final Date date;
    public final String lessonComment;
    public final String lessonName;
    public final Integer prevConvert;
    public final String prevMark;
    public final String text;
    public final String title;
    /**
     * One of NoteType's three constants, never null after construction.
     */
    public final NoteType type;

    /**
     * The four required arguments are checked in the order type, date, lessonName, text. The first
     * null throws before any field is set, so no half-built instance is returned.
     */
    public UpdateEntity(NoteType type2, Date date2, String lessonName2, String text2, String comment2, String prevMark2, String title2, Integer convert2, Integer prevConvert2, String lessonComment2) {
        Intrinsics.checkNotNullParameter(type2, "type");
        Intrinsics.checkNotNullParameter(date2, "date");
        Intrinsics.checkNotNullParameter(lessonName2, "lessonName");
        Intrinsics.checkNotNullParameter(text2, "text");
        this.type = type2;
        this.date = date2;
        this.lessonName = lessonName2;
        this.text = text2;
        this.comment = comment2;
        this.prevMark = prevMark2;
        this.title = title2;
        this.convert = convert2;
        this.prevConvert = prevConvert2;
        this.lessonComment = lessonComment2;
    }

    public final NoteType getType() {
        return this.type;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getLessonName() {
        return this.lessonName;
    }

    public final String getText() {
        return this.text;
    }

    public final String getComment() {
        return this.comment;
    }

    public final String getPrevMark() {
        return this.prevMark;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getConvert() {
        return this.convert;
    }

    public final Integer getPrevConvert() {
        return this.prevConvert;
    }

    public final String getLessonComment() {
        return this.lessonComment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateEntity)) {
            return false;
        }
        UpdateEntity updateEntity = (UpdateEntity) obj;
        // type is compared by reference, which is exact for enum constants. convert and
        // prevConvert go through areEqual and so through Integer.equals, so two separately boxed
        // 200s, outside the small-value cache, still count as equal.
        if (this.type != updateEntity.type || !Intrinsics.areEqual((Object) this.date, (Object) updateEntity.date) || !Intrinsics.areEqual((Object) this.lessonName, (Object) updateEntity.lessonName) || !Intrinsics.areEqual((Object) this.text, (Object) updateEntity.text) || !Intrinsics.areEqual((Object) this.comment, (Object) updateEntity.comment) || !Intrinsics.areEqual((Object) this.prevMark, (Object) updateEntity.prevMark) || !Intrinsics.areEqual((Object) this.title, (Object) updateEntity.title) || !Intrinsics.areEqual((Object) this.convert, (Object) updateEntity.convert) || !Intrinsics.areEqual((Object) this.prevConvert, (Object) updateEntity.prevConvert) || !Intrinsics.areEqual((Object) this.lessonComment, (Object) updateEntity.lessonComment)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        // The four required fields are hashed without null guards because the constructor has
        // already rejected nulls. For type this is Enum's identity hash, so the result can differ
        // between runs.
        int hashCode = ((((((this.type.hashCode() * 31) + this.date.hashCode()) * 31) + this.lessonName.hashCode()) * 31) + this.text.hashCode()) * 31;
        String str = this.comment;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i6 = (hashCode + i) * 31;
        String str2 = this.prevMark;
        if (str2 == null) {
            i2 = 0;
        } else {
            i2 = str2.hashCode();
        }
        int i7 = (i6 + i2) * 31;
        String str3 = this.title;
        if (str3 == null) {
            i3 = 0;
        } else {
            i3 = str3.hashCode();
        }
        int i8 = (i7 + i3) * 31;
        Integer num = this.convert;
        if (num == null) {
            i4 = 0;
        } else {
            // An Integer hashes to its own int value, so convert 5 adds 5 before the next multiply
            // by 31. A null adds 0, exactly as a value of 0 would.
            i4 = num.hashCode();
        }
        int i9 = (i8 + i4) * 31;
        Integer num2 = this.prevConvert;
        if (num2 == null) {
            i5 = 0;
        } else {
            i5 = num2.hashCode();
        }
        String str4 = this.lessonComment;
        // lessonComment is folded in last with no trailing multiply, so its hash enters the result
        // unscaled.
        return ((i9 + i5) * 31) + (str4 == null ? 0 : str4.hashCode());
    }

    @Override
    public String toString() {
        NoteType noteType = this.type;
        Date date2 = this.date;
        String str = this.lessonName;
        String str2 = this.text;
        String str3 = this.comment;
        String str4 = this.prevMark;
        String str5 = this.title;
        Integer num = this.convert;
        Integer num2 = this.prevConvert;
        String str6 = this.lessonComment;
        // The type prints by its constant name, as in type=MARK, and the date prints through
        // Date.toString.
        return "UpdateEntity(type=" + noteType + ", date=" + date2 + ", lessonName=" + str + ", text=" + str2 + ", comment=" + str3 + ", prevMark=" + str4 + ", title=" + str5 + ", convert=" + num + ", prevConvert=" + num2 + ", lessonComment=" + str6 + ")";
    }
}

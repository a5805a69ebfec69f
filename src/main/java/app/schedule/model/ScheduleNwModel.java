/*
 * Describes one day's schedule as read from JSON: a name, a title, the regular lessons under
 * "items" and the extra lessons under "items_extday". Each field is nullable and fixed once built.
 * equals and hashCode go through the lists' own equality, which compares LessonNwModel and
 * ExtraLessonNwModel values pairwise in order, so the same lessons in another order make a
 * different schedule. The mask constructor lets any field be left null, and the no-argument
 * constructor leaves all four null.
 */
package app.schedule.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

public final class ScheduleNwModel {

	@SerializedName("name")
	private final String name;

	@SerializedName("title")
	private final String title;

	@SerializedName("items")
	private final List<LessonNwModel> lessons;

	@SerializedName("items_extday")
	private final List<ExtraLessonNwModel> extraLessons;

	public final List<ExtraLessonNwModel> getExtraLessons() {
		return this.extraLessons;
	}

	public final List<LessonNwModel> getLessons() {
		return this.lessons;
	}

	public final String getName() {
		return this.name;
	}

	public final String getTitle() {
		return this.title;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof ScheduleNwModel)) {
			return false;
		}

		ScheduleNwModel that = (ScheduleNwModel) other;

		if (!Intrinsics.areEqual(this.name, that.name)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.title, that.title)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.lessons, that.lessons)) {
			return false;
		}

		return Intrinsics.areEqual(this.extraLessons, that.extraLessons);
	}

	/**
	 * A null list counts as 0, while an empty list hashes to 1, so null and empty lesson lists
	 * give different hashes; this matches equals, which also tells them apart.
	 */
	public int hashCode() {
		String name = this.name;

		int result = 0;

		int i = (name != null ? name.hashCode() : 0) * 31;

		String title = this.title;

		i += (title != null ? title.hashCode() : 0);

		i *= 31;

		List<LessonNwModel> lessons = this.lessons;

		i += (lessons != null ? lessons.hashCode() : 0);

		i *= 31;

		List<ExtraLessonNwModel> extraLessons = this.extraLessons;

		result += (extraLessons != null ? extraLessons.hashCode() : 0);

		return i + result;
	}

	public String toString() {
		return "ScheduleNwModel(name=" + this.name + ", title=" + this.title +
			", lessons=" + this.lessons + ", extraLessons=" + this.extraLessons + ")";
	}

	public ScheduleNwModel(
		String name,
		String title,
		List<LessonNwModel> lessons,
		List<ExtraLessonNwModel> extraLessons
	) {
		this.name = name;
		this.title = title;
		this.lessons = lessons;
		this.extraLessons = extraLessons;
	}

	public ScheduleNwModel(
		String name,
		String title,
		List list,
		List list2,
		int mask,
		DefaultConstructorMarker defaultConstructorMarker
	) {
		// Bits 1, 2, 4 and 8 null out name, title, lessons and extra lessons; a mask of 15 sets
		// all four.
		this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : title,
			(mask & 4) != 0 ? null : list, (mask & 8) != 0 ? null : list2);
	}

	public ScheduleNwModel() {
		this(null, null, null, null, 15, null);
	}
}

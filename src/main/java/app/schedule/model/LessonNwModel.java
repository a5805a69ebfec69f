/*
 * Describes one regular lesson entry as read from JSON. It holds the name, number, room, teacher,
 * the group in short and long form, start and end times and a topic, all as strings, plus an int
 * sort position. The class has getters only, with value-based equals, hashCode and toString over
 * all ten fields, so lists of lessons can be compared element by element.
 */
package app.schedule.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LessonNwModel {

	@SerializedName("name")
	private String name;

	/**
	 * Kept as a string, so equality is textual: "1" and "01" differ.
	 */
	@SerializedName("num")
	private String number;

	@SerializedName("room")
	private String room;

	@SerializedName("teacher")
	private String teacher;

	@SerializedName("grp_short")
	private String groupShort;

	@SerializedName("grp")
	private String group;

	@SerializedName("starttime")
	private String startTime;

	@SerializedName("endtime")
	private String endTime;

	@SerializedName("topic")
	private String topic;

	/**
	 * As a primitive int, a missing "sort" key leaves 0.
	 */
	@SerializedName("sort")
	private int sortIndex;

	public final String getEndTime() {
		return this.endTime;
	}

	public final String getGroup() {
		return this.group;
	}

	public final String getGroupShort() {
		return this.groupShort;
	}

	public final String getName() {
		return this.name;
	}

	public final String getNumber() {
		return this.number;
	}

	public final String getRoom() {
		return this.room;
	}

	public final int getSortIndex() {
		return this.sortIndex;
	}

	public final String getStartTime() {
		return this.startTime;
	}

	public final String getTeacher() {
		return this.teacher;
	}

	/**
	 * Two null strings count as equal here, and all ten fields must match for equality.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof LessonNwModel)) {
			return false;
		}

		LessonNwModel that = (LessonNwModel) other;

		if (!Intrinsics.areEqual(this.name, that.name)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.number, that.number)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.room, that.room)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.teacher, that.teacher)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.groupShort, that.groupShort)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.group, that.group)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.startTime, that.startTime)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.endTime, that.endTime)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.topic, that.topic)) {
			return false;
		}

		return this.sortIndex == that.sortIndex;
	}

	public final String getTopic() {
		return this.topic;
	}

	/**
	 * Folds the nine string fields with a multiplier of 31, then adds sortIndex raw; with every
	 * string null and sortIndex 3, the result is 3.
	 */
	public int hashCode() {
		String name = this.name;

		int result = 0;

		int i = (name != null ? name.hashCode() : 0) * 31;

		String number = this.number;

		i += (number != null ? number.hashCode() : 0);

		i *= 31;

		String room = this.room;

		i += (room != null ? room.hashCode() : 0);

		i *= 31;

		String teacher = this.teacher;

		i += (teacher != null ? teacher.hashCode() : 0);

		i *= 31;

		String groupShort = this.groupShort;

		i += (groupShort != null ? groupShort.hashCode() : 0);

		i *= 31;

		String group = this.group;

		i += (group != null ? group.hashCode() : 0);

		i *= 31;

		String startTime = this.startTime;

		i += (startTime != null ? startTime.hashCode() : 0);

		i *= 31;

		String endTime = this.endTime;

		i += (endTime != null ? endTime.hashCode() : 0);

		i *= 31;

		String topic = this.topic;

		result += (topic != null ? topic.hashCode() : 0);

		return ((i + result) * 31) + this.sortIndex;
	}

	public String toString() {
		return "LessonNwModel(name=" + this.name + ", number=" + this.number +
			", room=" + this.room + ", teacher=" + this.teacher + ", groupShort=" +
			this.groupShort + ", group=" + this.group + ", startTime=" + this.startTime +
			", endTime=" + this.endTime + ", topic=" + this.topic + ", sortIndex=" +
			this.sortIndex + ")";
	}
}

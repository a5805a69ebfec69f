/*
 * Describes one extra lesson entry as read from JSON: its name, the group in long and short form,
 * start and end times as strings, the teacher, a description and a registration id. It also holds
 * two nullable flags, for whether registration is open and whether the student is registered, plus
 * an int sort position. The class declares no setters, so outside code can only read these values.
 * equals, hashCode and toString are value-based over all eleven fields.
 */
package app.schedule.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ExtraLessonNwModel {

	@SerializedName("name")
	private String name;

	@SerializedName("grp")
	private String group;

	@SerializedName("grp_short")
	private String groupShort;

	@SerializedName("starttime")
	private String startTime;

	@SerializedName("endtime")
	private String endTime;

	@SerializedName("teacher")
	private String teacher;

	/**
	 * Nullable, so a missing key stays null and is distinct from false.
	 */
	@SerializedName("is_register_open")
	private Boolean isRegisterOpen;

	@SerializedName("description")
	private String description;

	@SerializedName("register_id")
	private String registerId;

	@SerializedName("is_student_registered")
	private Boolean isStudentRegistered;

	/**
	 * As a primitive int, a missing "sort" key leaves 0 rather than null, so entries without it
	 * all share position 0.
	 */
	@SerializedName("sort")
	private int sortIndex;

	public final String getDescription() {
		return this.description;
	}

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

	public final String getRegisterId() {
		return this.registerId;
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

	public final Boolean getIsRegisterOpen() {
		return this.isRegisterOpen;
	}

	public final Boolean getIsStudentRegistered() {
		return this.isStudentRegistered;
	}

	/**
	 * Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so a null
	 * field matches only another null; sortIndex is compared last with ==.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof ExtraLessonNwModel)) {
			return false;
		}

		ExtraLessonNwModel that = (ExtraLessonNwModel) other;

		if (!Intrinsics.areEqual(this.name, that.name)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.group, that.group)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.groupShort, that.groupShort)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.startTime, that.startTime)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.endTime, that.endTime)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.teacher, that.teacher)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.isRegisterOpen, that.isRegisterOpen)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.description, that.description)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.registerId, that.registerId)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.isStudentRegistered, that.isStudentRegistered)) {
			return false;
		}

		return this.sortIndex == that.sortIndex;
	}

	/**
	 * Folds the fields in declaration order with a multiplier of 31, where a null field adds 0 and
	 * sortIndex is added raw at the end; int overflow just wraps. With only name = "a" set (hash
	 * 97) and everything else null or 0, the result is 97 times 31 to the tenth power, wrapped to
	 * 32 bits.
	 */
	public int hashCode() {
		String name = this.name;

		int result = 0;

		int i = (name != null ? name.hashCode() : 0) * 31;

		String group = this.group;

		i += (group != null ? group.hashCode() : 0);

		i *= 31;

		String groupShort = this.groupShort;

		i += (groupShort != null ? groupShort.hashCode() : 0);

		i *= 31;

		String startTime = this.startTime;

		i += (startTime != null ? startTime.hashCode() : 0);

		i *= 31;

		String endTime = this.endTime;

		i += (endTime != null ? endTime.hashCode() : 0);

		i *= 31;

		String teacher = this.teacher;

		i += (teacher != null ? teacher.hashCode() : 0);

		i *= 31;

		Boolean isRegisterOpen = this.isRegisterOpen;

		i += (isRegisterOpen != null ? isRegisterOpen.hashCode() : 0);

		i *= 31;

		String description = this.description;

		i += (description != null ? description.hashCode() : 0);

		i *= 31;

		String registerId = this.registerId;

		i += (registerId != null ? registerId.hashCode() : 0);

		i *= 31;

		Boolean isStudentRegistered = this.isStudentRegistered;

		result += (isStudentRegistered != null ? isStudentRegistered.hashCode() : 0);

		return ((i + result) * 31) + this.sortIndex;
	}

	public String toString() {
		return "ExtraLessonNwModel(name=" + this.name + ", group=" + this.group +
			", groupShort=" + this.groupShort + ", startTime=" + this.startTime +
			", endTime=" + this.endTime + ", teacher=" + this.teacher +
			", isRegisterOpen=" + this.isRegisterOpen + ", description=" + this.description +
			", registerId=" + this.registerId + ", isStudentRegistered=" + this.isStudentRegistered +
			", sortIndex=" + this.sortIndex + ")";
	}
}

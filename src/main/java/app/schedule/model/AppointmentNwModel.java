/*
 * Holds the reply to an appointment request as Gson reads it from the JSON keys "success",
 * "message" and "is_student_registered". Each value is nullable and read-only once built. equals,
 * hashCode and toString all work on these three fields, so two replies with the same values count
 * as equal. The mask constructor and the no-argument constructor let an instance start with every
 * field null.
 */
package app.schedule.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

public final class AppointmentNwModel {

	@SerializedName("success")
	private final Boolean success;

	@SerializedName("message")
	private final String message;

	@SerializedName("is_student_registered")
	private final Boolean isStudentRegistered;

	public final String getMessage() {
		return this.message;
	}

	public final Boolean getSuccess() {
		return this.success;
	}

	public final Boolean getIsStudentRegistered() {
		return this.isStudentRegistered;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof AppointmentNwModel)) {
			return false;
		}

		AppointmentNwModel that = (AppointmentNwModel) other;

		if (!Intrinsics.areEqual(this.success, that.success)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.message, that.message)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.isStudentRegistered, that.isStudentRegistered)) {
			return false;
		}

		return true;
	}

	/**
	 * Combines the fields as (h(success) * 31 + h(message)) * 31 + h(isStudentRegistered), where a
	 * null field counts as 0; for success = true and the rest null, the result is 1231 * 31 * 31 =
	 * 1182991.
	 */
	public int hashCode() {
		Boolean success = this.success;

		int result = 0;

		int i = (success != null ? success.hashCode() : 0) * 31;

		String message = this.message;

		i += (message != null ? message.hashCode() : 0);

		i *= 31;

		Boolean isStudentRegistered = this.isStudentRegistered;

		result += (isStudentRegistered != null ? isStudentRegistered.hashCode() : 0);

		return i + result;
	}

	public String toString() {
		return "AppointmentNwModel(success=" + this.success + ", message=" + this.message +
			", isStudentRegistered=" + this.isStudentRegistered + ")";
	}

	public AppointmentNwModel(Boolean success, String message, Boolean isStudentRegistered) {
		this.success = success;
		this.message = message;
		this.isStudentRegistered = isStudentRegistered;
	}

	/**
	 * Each set bit of mask replaces one argument with null: bit 1 for success, bit 2 for message
	 * and bit 4 for isStudentRegistered; the marker argument is not read.
	 */
	public AppointmentNwModel(
		Boolean success,
		String message,
		Boolean isStudentRegistered,
		int mask,
		DefaultConstructorMarker defaultConstructorMarker
	) {
		this((mask & 1) != 0 ? null : success, (mask & 2) != 0 ? null : message,
			(mask & 4) != 0 ? null : isStudentRegistered);
	}

	/**
	 * Mask 7 sets all three bits, so every field starts null.
	 */
	public AppointmentNwModel() {
		this(null, null, null, 7, null);
	}
}

/*
 * Wraps the JSON "days" object as a map from a day key string to that day's ScheduleNwModel, or
 * null when absent. Equality and hashing delegate to the map, which compares entries through
 * ScheduleNwModel.equals regardless of insertion order.
 */
package app.schedule.model;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

public final class ScheduleDaysNwModel {

	@SerializedName("days")
	private final HashMap<String, ScheduleNwModel> days;

	public final HashMap<String, ScheduleNwModel> getDays() {
		return this.days;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof ScheduleDaysNwModel)) {
			return false;
		}

		ScheduleDaysNwModel that = (ScheduleDaysNwModel) other;

		return Intrinsics.areEqual(this.days, that.days);
	}

	public int hashCode() {
		HashMap<String, ScheduleNwModel> days = this.days;

		return days != null ? days.hashCode() : 0;
	}

	public String toString() {
		return "ScheduleDaysNwModel(days=" + this.days + ")";
	}

	public ScheduleDaysNwModel(HashMap<String, ScheduleNwModel> days) {
		this.days = days;
	}

	/**
	 * Bit 1 of mask drops the given map; the no-argument form passes 1, so days starts null.
	 */
	public ScheduleDaysNwModel(HashMap hashMap, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		this((mask & 1) != 0 ? null : hashMap);
	}

	public ScheduleDaysNwModel() {
		this(null, 1, null);
	}
}

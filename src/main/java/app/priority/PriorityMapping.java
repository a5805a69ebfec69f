package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

/**
 * {@link Priority} mappers
 */
public final class PriorityMapping {
	/**
	 * a is the inverse of b. Both are filled once in the static block below.
	 */
	public static SparseArray<Priority> a;
	public static HashMap<Priority, Integer> b;

	/**
	 * Converts Priority to int
	 * @param jobPriority Priority to map
	 * @return int that correlates with the value passed
	 * @throws IllegalStateException if the value is unknown
	 */
	public static int a(final Priority jobPriority) {
		// A Priority that was never put into b, or null, finds no value and throws.
		final Integer value = b.get(jobPriority);
		if(value == null) {
			throw new IllegalStateException("PriorityMapping is missing known Priority value " + jobPriority);
		}
		return value;
	}

	/**
	 * Converts int to Priority
	 * @param value int to map
	 * @return Priority that correlates with the value passed
	 * @throws IllegalArgumentException if the value is unknown
	 */
	public static Priority b(final int value) {
		final Priority jobPriority = a.get(value);
		if(jobPriority == null) {
			throw new IllegalArgumentException("Unknown Priority for value " + value);
		}
		return jobPriority;
	}

	static {
		a = new SparseArray<>();
		b = new HashMap<>();
		// Changing a number changes the int a Priority maps to and from, so ints converted earlier
		// would map back to a different Priority.
		b.put(Priority.DEFAULT, 0);
		b.put(Priority.VERY_LOW, 1);
		b.put(Priority.HIGHEST, 2);

		// Building a from b keeps both directions in step. Two priorities given the same int would
		// leave a holding only one of them.
		for(final Priority jobPriority : b.keySet()) {
			a.append(b.get(jobPriority), jobPriority);
		}
	}

}

/*
 * Immutable pair of first name and class name for a spinner entry, with value equality so two
 * entries holding the same strings compare and hash alike.
 */
package app.viewmodel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerStudentViewModel {

    @NotNull
    public final String firstName;

    @NotNull
    public final String className;

    public SpinnerStudentViewModel(@NotNull String firstName, @NotNull String className) {
        this.firstName = firstName;
        this.className = className;
    }

    @NotNull
    public final String getFirstName() {
        return firstName;
    }

    @NotNull
    public final String getClassName() {
        return className;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Two entries match only when both the first name and the class name match, so students
        // who share a first name but sit in different classes stay distinct.
        return this == other || other instanceof SpinnerStudentViewModel &&
                Intrinsics.areEqual(getFirstName(), ((SpinnerStudentViewModel) other).getFirstName()) &&
                Intrinsics.areEqual(getClassName(), ((SpinnerStudentViewModel) other).getClassName());
    }

    @Override
    public int hashCode() {
        // Relies on both fields being non-null, which the mapper guarantees by putting in empty
        // strings; the result is firstName hash times 31 plus the className hash.
        return firstName.hashCode() * 31 + className.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "SpinnerStudentViewModel(" +
                "firstName=" + firstName +
                ", className=" + className +
                ")";
    }
}

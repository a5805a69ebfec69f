/*
 * Represents one user entry by a required id and optional name parts, info, search text and an
 * index value, plus a mutable selection flag. It formats names two ways: a full name that joins
 * the last, first and middle names with spaces, and a short form that uses initials. Equality and
 * hashing cover every field, including the flag.
 */
package app.viewmodel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserViewModel {

    @NotNull
    public final String id;

    @Nullable
    public final String firstName;

    @Nullable
    public final String lastName;

    @Nullable
    public final String middleName;

    @Nullable
    public final String info;

    @Nullable
    public final String search;

    /**
     * The only mutable field; because equals and hashCode include it, toggling it changes how the
     * user compares and hashes.
     */
    public boolean isSelected;

    @Nullable
    public final IndexViewModel index;

    public UserViewModel(@NotNull String id, @Nullable String firstName, @Nullable String lastName, @Nullable String middleName, @Nullable String info, @Nullable String search, boolean isSelected, @Nullable IndexViewModel index) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.middleName = middleName;
        this.info = info;
        this.search = search;
        this.isSelected = isSelected;
        this.index = index;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public /* synthetic */ UserViewModel(String id, String firstName, String lastName, String middleName, String info, String search, boolean isSelected, IndexViewModel indexViewModel, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 is never tested, so id always comes from the argument; for example, a mask of 6
        // sets firstName and lastName to null and keeps the rest.
        this(id, (i & 2) != 0 ? null : firstName, (i & 4) != 0 ? null : lastName, (i & 8) != 0 ? null : middleName, (i & 16) != 0 ? null : info, (i & 32) != 0 ? null : search, (i & 64) != 0 ? false : isSelected, (i & 128) != 0 ? null : indexViewModel);
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getFirstName() {
        return this.firstName;
    }

    @Nullable
    public final String getLastName() {
        return this.lastName;
    }

    @Nullable
    public final String getMiddleName() {
        return this.middleName;
    }

    @Nullable
    public final String getInfo() {
        return this.info;
    }

    @Nullable
    public final String getSearch() {
        return this.search;
    }

    @NotNull
    public final String getFullName() {
        // Orders the parts as last, first, middle, with one space between each.
        return lastName + ' ' + firstName + ' ' + middleName;
    }

    @NotNull
    public final String getShortName() {
        // Builds the short form piece by piece and skips any null part; for example, lastName
        // "Lastname", firstName "First" and middleName "Middle" give "Lastname F. M.".
        StringBuilder shortName = new StringBuilder();
        // The last name carries its own trailing space, so a null last name leaves no leading
        // space.
        shortName.append(lastName == null ? "" : Intrinsics.stringPlus(lastName, " "));
        // Takes only the first character; an empty first name is skipped like a null one, which
        // keeps StringsKt.first from throwing on an empty string.
        shortName.append(firstName == null ? "" : firstName.length() > 0 ? StringsKt.first(firstName) + ". " : "");
        // The middle initial gets a dot but no trailing space, so the result does not end with a
        // space when a middle name is present.
        shortName.append(middleName != null ? middleName.length() > 0 ? StringsKt.first(middleName) + "." : "" : "");
        String sb = shortName.toString();
        // Runtime check that the built string is non-null, which StringBuilder.toString satisfies.
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder()\n        …            }).toString()");
        return sb;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * Compares the fields one by one and returns at the first difference; nullable fields count as
     * equal when both are null.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserViewModel)) {
            return false;
        }
        UserViewModel userViewModel = (UserViewModel) other;
        if (!Intrinsics.areEqual(this.id, userViewModel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, userViewModel.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, userViewModel.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.middleName, userViewModel.middleName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, userViewModel.info)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.search, userViewModel.search)) {
            return false;
        }
        if (!(this.isSelected == userViewModel.isSelected)) {
            return false;
        }
        return Intrinsics.areEqual(this.index, userViewModel.index);
    }

    public int hashCode() {
        int result = id.hashCode();
        result = (31 * result) + (firstName == null ? 0 : firstName.hashCode());
        result = (31 * result) + (lastName == null ? 0 : lastName.hashCode());
        result = (31 * result) + (middleName == null ? 0 : middleName.hashCode());
        result = (31 * result) + (info == null ? 0 : info.hashCode());
        result = (31 * result) + (search == null ? 0 : search.hashCode());
        // The flag contributes 1 or 0 and index comes last, matching the order in which equals
        // checks them.
        int result2 = (31 * result) + (isSelected ? 1 : 0);
        return (31 * result2) + (index == null ? 0 : index.hashCode());
    }

    @NotNull
    public String toString() {
        return "UserViewModel(id=" + id + ", firstName=" + firstName + ", lastName=" + lastName + ", middleName=" + middleName + ", info=" + info + ", search=" + search + ", isSelected=" + isSelected + ", index=" + index + ')';
    }
}

/*
 * Holds an immutable pair of school and user-name strings. Both must be non-null when the object
 * is built. equals, hashCode and toString use exactly these two fields, so two instances built
 * from equal strings compare equal and can serve as keys in hash-based collections.
 */
package app.diary.entity;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthPersistEntity {

    @NotNull
    public final String school;

    @NotNull
    public final String userName;

    /**
     * Kotlin's Intrinsics checks throw before any field is assigned if either argument is null, so
     * a half-built instance never exists.
     */
    public AuthPersistEntity(@NotNull String school, @NotNull String userName) {
        Intrinsics.checkNotNullParameter(school, "school");
        Intrinsics.checkNotNullParameter(userName, "userName");
        this.school = school;
        this.userName = userName;
    }

    @NotNull
    public final String getSchool() {
        return this.school;
    }

    @NotNull
    public final String getUserName() {
        return this.userName;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthPersistEntity)) {
            return false;
        }
        AuthPersistEntity authPersistEntity = (AuthPersistEntity) obj;
        if (!Intrinsics.areEqual(this.school, authPersistEntity.school)) {
            return false;
        }
        return Intrinsics.areEqual(this.userName, authPersistEntity.userName);
    }

    public int hashCode() {
        // Example: school "a" and userName "b" give 97 * 31 + 98 = 3105. For long strings the
        // product wraps silently on int overflow.
        return (this.school.hashCode() * 31) + this.userName.hashCode();
    }

    @NotNull
    public String toString() {
        return "AuthPersistEntity(school=" + this.school + ", userName=" + this.userName + ")";
    }
}

/*
 * Immutable value of three non-null strings. The constructor rejects a null argument before any
 * field is set. Equality, hashing and the text form all read the same three fields in the order
 * domain, name, region, so two entities built from equal strings can stand in for each other as
 * map keys or set members.
 */
package app.diary.entity;

import kotlin.jvm.internal.Intrinsics;

/**
 * A school found by the schools search; the domain is the vendor the sign-in uses. All fields are
 * non-null (a missing value is "").
 */
public final class SchoolEntity {
    public final String domain;
    public final String name;
    public final String region;

    /**
     * Each check throws on null and names the argument, so no entity is ever built with a missing
     * field.
     */
    public SchoolEntity(String domain, String name, String region) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(region, "region");
        this.domain = domain;
        this.name = name;
        this.region = region;
    }

    public final String getDomain() {
        return this.domain;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRegion() {
        return this.region;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SchoolEntity)) {
            return false;
        }
        SchoolEntity schoolEntity = (SchoolEntity) other;
        return Intrinsics.areEqual(this.domain, schoolEntity.domain) && Intrinsics.areEqual(this.name, schoolEntity.name)
                && Intrinsics.areEqual(this.region, schoolEntity.region);
    }

    @Override
    public int hashCode() {
        // A fold with multiplier 31: with hash codes d, n and r the result is (d*31 + n)*31 + r,
        // wrapping on int overflow. No null guard is needed because the constructor forbids null.
        return (((this.domain.hashCode() * 31) + this.name.hashCode()) * 31) + this.region.hashCode();
    }

    @Override
    public String toString() {
        return "SchoolEntity(domain=" + this.domain + ", name=" + this.name + ", region=" + this.region + ")";
    }
}

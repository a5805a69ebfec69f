/*
 * Describes one school entry in a list by domain, name and region, all required non-null. Through
 * HasItemId it returns the item_school layout resource id as its item id. Equality and hash cover
 * all three strings.
 */
package app.viewmodel;

import app.school.list.HasItemId;

import kotlin.jvm.internal.Intrinsics;

import ru.tornetra.pridnestrovie.R;

public final class SchoolViewModel implements HasItemId {
    public final String domain;
    public final String name;
    public final String region;

    public SchoolViewModel(String domain, String name, String region) {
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

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SchoolViewModel)) {
            return false;
        }
        SchoolViewModel schoolViewModel = (SchoolViewModel) other;
        if (!Intrinsics.areEqual(this.domain, schoolViewModel.domain)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, schoolViewModel.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.region, schoolViewModel.region);
    }

    @Override
    public int getItemId() {
        // Every instance returns this same layout id, so the value cannot distinguish one school
        // from another.
        return R.layout.item_school;
    }

    public int hashCode() {
        // All three fields are rejected as null by the constructor, so the fold dereferences each
        // one directly without a null check.
        return (((this.domain.hashCode() * 31) + this.name.hashCode()) * 31) + this.region.hashCode();
    }

    public String toString() {
        return "SchoolsViewModel(domain=" + this.domain + ", name=" + this.name + ", region=" + this.region + ')';
    }
}

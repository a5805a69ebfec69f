/*
 * Pairs a required id with an optional display name as a value object. Equality and hash use both
 * fields, so two chips with the same id but different names are not equal.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class ChipViewModel {
    public final String id;
    public final String name;

    public ChipViewModel(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChipViewModel)) {
            return false;
        }
        ChipViewModel chipViewModel = (ChipViewModel) other;
        if (!Intrinsics.areEqual(this.id, chipViewModel.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, chipViewModel.name);
    }

    public int hashCode() {
        // A null name adds 0, and id is dereferenced directly because the constructor rejects null
        // for it.
        return (this.id.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode());
    }

    public String toString() {
        return "ChipViewModel(id=" + this.id + ", name=" + this.name + ')';
    }
}

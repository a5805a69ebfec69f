/*
 * Holds a list of ExtraSectionItemEntity with value semantics. The constructor rejects a null
 * list, and equals and hashCode delegate to the list, so two menus are equal when their lists hold
 * equal items in the same order.
 */
package app.diary.entity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The school's extra sections for the drawer, in the server's order.
 */
public final class ExtraItemsMenu {
    public final List<ExtraSectionItemEntity> items;

    public ExtraItemsMenu(List<ExtraSectionItemEntity> items) {
        // Throws before assignment when items is null, so the field is never null.
        Intrinsics.checkNotNullParameter(items, "items");
        // Stores the reference as given, so later changes to that list show through getItems,
        // equals and hashCode.
        this.items = items;
    }

    public final List<ExtraSectionItemEntity> getItems() {
        return this.items;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtraItemsMenu)) {
            return false;
        }
        // Intrinsics.areEqual calls List.equals here, which compares items pairwise in order, so
        // [a, b] and [b, a] differ.
        return Intrinsics.areEqual(this.items, ((ExtraItemsMenu) other).items);
    }

    public int hashCode() {
        // Matches equals: List.hashCode combines the element hashes in order.
        return this.items.hashCode();
    }

    public String toString() {
        return "ExtraItemsMenu(items=" + this.items + ")";
    }
}

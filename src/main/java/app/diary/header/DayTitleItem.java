/*
 * List row carrying one header string for a day, shown beside other DisplayableItem row types.
 * Because equals and hashCode depend only on the title, two headers with the same text count as
 * the same item.
 */
package app.diary.header;

import app.appointment.DisplayableItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * The header row of one schedule day, e.g. "Понедельник, 14.12".
 */
public final class DayTitleItem implements DisplayableItem {
    public final String title;

    public DayTitleItem(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A row of any other type, or null, is unequal.
        return (obj instanceof DayTitleItem) && Intrinsics.areEqual(this.title, ((DayTitleItem) obj).title);
    }

    @Override
    public int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public String toString() {
        return "DayTitleItem(title=" + this.title + ')';
    }
}

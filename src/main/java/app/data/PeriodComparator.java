/*
 * Orders PeriodDbModel items by comparing their start values with the wrapped comparator, which
 * alone decides direction and how null starts rank.
 */
package app.data;

import java.util.Comparator;

import app.model.db.PeriodDbModel;

public final class PeriodComparator<T> implements Comparator {

    public final Comparator comparator;

    public PeriodComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return this.comparator.compare(((PeriodDbModel) t).getStart(), ((PeriodDbModel) t2).getStart());
    }
}

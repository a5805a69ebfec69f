/*
 * Yields first, first+step and so on through last, then stops. For first 1, last 7 and step 3 it
 * returns 1, 4 and 7.
 */
package util.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    // 最后一个值。
    public final int last;
    public boolean hasMore;

    // 下一个要返回的值。
    public int next;

    // 步长。
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;

        boolean z = true;
        // The range is empty when the step points away from last. In that case next is set to
        // last, so the first nextInt call throws.
        if (step > 0 ? first > last : first < last) {
            z = false;
        }
        this.hasMore = z;
        this.next = z ? first : last;
    }


    @Override
    public boolean hasNext() {
        return hasMore;
    }


    @Override
    public int nextInt() {
        int value = next;
        // Ending depends on reaching last exactly, so last must be first plus a whole number of
        // steps.
        if (value == last) {
            if (!hasMore) throw new NoSuchElementException();
            hasMore = false;
        } else {
            next = value + step;
        }
        return value;
    }
}

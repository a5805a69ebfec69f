/*
 * Pages through one MelleNexFragment per period name and gives each page an id. The names live in
 * a delegate. Whenever the data set changes, the registered observer rebuilds the id list from a
 * running counter. Every rebuild therefore issues ids that were not used before, and pages holding
 * earlier ids fail containsItem, so their fragments are not reused.
 */
package app.marks.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.groups.FragmentListDelegate;

import com.tornetra.client.feature.melleNex.view.MelleNexFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.ranges.IntRange;

import kotlin.reflect.KProperty;

public final class MarksPagerAdapter extends FragmentStateAdapter {

    /**
     * Property reference passed to the delegate on every read and write of periodNames.
     */
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(MarksPagerAdapter.class, "periodNames", "getPeriodNames()Ljava/util/List;", 0))};

    /**
     * Counter shared across rebuilds that only grows. For example, three periods get ids 0, 1, 2
     * and the next rebuild gives 3, 4, 5, so ids from different rebuilds never collide.
     */
    public long nextItemId;

    public final FragmentListDelegate periodNamesDelegate;

    public List<Long> itemIds;

    public MarksPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fm");
        this.periodNamesDelegate = new FragmentListDelegate<>(this);
        // The initial ids also come from the counter, sized by whatever the delegate holds at
        // construction.
        this.itemIds = buildItemIds();
        // regenerate the item ids whenever the data set changes
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                MarksPagerAdapter adapter = MarksPagerAdapter.this;
                storeItemIds(adapter, fetchItemIds(adapter));
            }
        });
    }

    public final List<String> getPeriodNames() {
        return (List) this.periodNamesDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setPeriodNames(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.periodNamesDelegate.setValue(this, delegatedProperties[0], list);
    }

    // assigns a fresh id to every period
    public final List<Long> buildItemIds() {
        // Only the number of elements in the range matters. A size of 0 gives an empty range and
        // an empty id list.
        Iterable<Integer> range = new IntRange(1, getPeriodNames().size());
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));

        Iterator<Integer> it = range.iterator();
        while (it.hasNext()) {
            ((IntIterator) it).nextInt();

            arrayList.add(this.nextItemId++);
        }

        return arrayList;
    }

    @Override
    public int getItemCount() {
        // The count follows the names directly, but getItemId reads itemIds, which only the
        // observer's onChanged rebuilds. The two can differ in size until a change notification
        // arrives.
        return getPeriodNames().size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Each page receives the period name at its own position.
        return MelleNexFragment.companion.newInstance(getPeriodNames().get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Only ids from the latest rebuild count as present.
        return this.itemIds.contains(itemId);
    }

    @Override
    public long getItemId(int position) {
        // With ids [3, 4, 5], position 1 gives 4 and position 3 gives -1.
        List<Long> list = this.itemIds;

        // positions outside the id list map to -1
        return ((Number) (position >= 0 && position <= CollectionsKt.getLastIndex(list) ? list.get(position) : -1L)).longValue();
    }

    /**
     * Static helpers that let the observer in the constructor rebuild itemIds and store the
     * result.
     */
    public static final List<Long> fetchItemIds(MarksPagerAdapter marksPagerAdapter) {
        return marksPagerAdapter.buildItemIds();
    }


    public static final void storeItemIds(MarksPagerAdapter marksPagerAdapter, List<Long> list) {
        marksPagerAdapter.itemIds = list;
    }
}

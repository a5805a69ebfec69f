/*
 * ViewPager2 adapter that shows one SchedulePageFragment for each week-period string. It gives
 * every page a stable id from a counter that only goes up. Whenever the data set changes, it hands
 * out a fresh set of ids, so FragmentStateAdapter drops the old fragments and creates new ones.
 */
package schedule.pages;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.groups.FragmentListDelegate;

import com.tornetra.client.feature.schedulePage.view.SchedulePageFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.ranges.IntRange;

import kotlin.reflect.KProperty;

public final class WeekPagerAdapter extends FragmentStateAdapter {
    /**
     * The delegate's getValue and setValue need this property reference for weekPeriods.
     */
    public static final KProperty[] weekPeriodsProperties = { Reflection.mutableProperty1(new MutablePropertyReference1Impl(WeekPagerAdapter.class, "weekPeriods", "getWeekPeriods()Ljava/util/List;", 0)) };
    /**
     * Never reset, so an id is never given out twice during this adapter's life.
     */
    public long nextItemId;
    public final FragmentListDelegate weekPeriodsStore = new FragmentListDelegate<>(this);
    /**
     * This field must come after weekPeriodsStore, because loadItemIds reads the week periods
     * during field initialisation.
     */
    public List<Long> itemIds = loadItemIds();

    public WeekPagerAdapter(Fragment fm) {
        super(fm);
        // new ids on every data change so that stale fragments are recreated
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only a full onChanged creates new ids. The narrower notifyItem calls keep the
                // current ids.
                itemIds = loadItemIds();
            }
        });
    }

    @Override
    public Fragment createFragment(int position) {
        return SchedulePageFragment.Companion.newInstance(getWeekPeriods().get(position));
    }

    @Override
    public int getItemCount() {
        return getWeekPeriods().size();
    }

    public final List<String> getWeekPeriods() {
        return (List<String>)this.weekPeriodsStore.getValue(this, WeekPagerAdapter.weekPeriodsProperties[0]);
    }

    public final void setWeekPeriods(List<String> list) {
        this.weekPeriodsStore.setValue(this, WeekPagerAdapter.weekPeriodsProperties[0], list);
    }

    @Override
    public boolean containsItem(long itemId) {
        // FragmentStateAdapter uses this to find and remove fragments whose ids are no longer in
        // the list.
        return this.itemIds.contains(itemId);
    }

    @Override
    public long getItemId(int position) {
        final List<Long> ids = this.itemIds;
        final Long obj;
        // A position outside the list gives -1 instead of throwing.
        if (position >= 0 && position <= CollectionsKt.getLastIndex(ids)) {
            obj = ids.get(position);
        } else {
            obj = Long.valueOf(-1L);
        }
        return obj.longValue();
    }

    public final List<Long> loadItemIds() {
        // One id is made for each period. With 3 periods and nextItemId at 0, the ids are [0, 1,
        // 2] and the counter moves to 3. The next change gives [3, 4, 5]. With zero periods the
        // range 1..0 is empty, so the list is empty.
        final Iterable<Integer> iterable = new IntRange(1, getWeekPeriods().size());
        final ArrayList<Long> object = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        final Iterator<Integer> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            object.add(this.nextItemId++);
        }
        return object;
    }
}

package schedule.pages;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.groups.FragmentListDelegate;

import com.tornetra.client.feature.schedulePage.view.SchedulePageFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kf.h_2;
import kf.t_2;

import vf.j_2;
import vf.q_2;

import xf.c_2;

import yf.f_2;

/**
 * Pager over week periods in which each week gets its own SchedulePageFragment.
 */
public final class WeekPagerAdapter extends FragmentStateAdapter {
    public static final f_2[] weekPeriodsProperties = { q_2.c(new j_2(WeekPagerAdapter.class, "weekPeriods", "getWeekPeriods()Ljava/util/List;", 0)) };
    public long nextItemId;
    public final FragmentListDelegate weekPeriodsStore = new FragmentListDelegate<>(this);
    /**
     * Set while the fields are initialised, so this runs before the observer is registered and
     * uses the store's value at that point.
     */
    public List<Long> itemIds = loadItemIds();

    /**
     * Item ids are refreshed only on a full onChanged, so callers should use notifyDataSetChanged
     * after changing the week periods.
     */
    public WeekPagerAdapter(Fragment fm) {
        super(fm);
        // new ids on every data change so that stale fragments are recreated
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                itemIds = loadItemIds();
            }
        });
    }

    @Override
    public Fragment createFragment(int position) {
        // The fragment receives the period string at this position.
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

    /**
     * Checked against the current id list, so fragments whose ids are gone after a refresh are
     * dropped rather than reused.
     */
    @Override
    public boolean containsItem(long itemId) {
        return this.itemIds.contains(itemId);
    }

    @Override
    public long getItemId(int position) {
        final List<Long> ids = this.itemIds;
        final Long obj;
        // An out-of-range position gets -1, which no loaded id ever matches because ids start at
        // the counter value and only grow.
        if (position >= 0 && position <= kf.g_2.c(ids)) {
            obj = ids.get(position);
        } else {
            obj = Long.valueOf(-1L);
        }
        return obj.longValue();
    }

    /**
     * Gives one new id per period from a counter that only grows; for example three periods loaded
     * twice give 0,1,2 and then 3,4,5.
     */
    public final List<Long> loadItemIds() {
        final Iterable<Integer> iterable = new c_2(1, getWeekPeriods().size());
        final ArrayList<Long> object = new ArrayList<>(h_2.g(iterable, 10));
        final Iterator<Integer> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ((t_2) iterator).a();
            object.add(this.nextItemId++);
        }
        return object;
    }
}

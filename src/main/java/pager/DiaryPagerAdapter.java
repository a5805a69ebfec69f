/*
 * Supplies ViewPager2 with one page per week key and with stable item ids. Each id comes from a
 * counter that only grows, and the id list is rebuilt whenever the adapter reports a full change.
 * Because old ids then fail containsItem, FragmentStateAdapter drops the old page fragments and
 * creates new ones for the new keys. The list itself lives in a FragmentListDelegate reached
 * through the reflected items property.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.groups.FragmentListDelegate;

import com.tornetra.client.feature.diaryPage.view.DiaryPageFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.ranges.IntRange;

import kotlin.reflect.KProperty;

/**
 * Pager over the diary weeks; each week key ("yyyyMMdd-yyyyMMdd") gets its own DiaryPageFragment.
 */
public final class DiaryPagerAdapter extends FragmentStateAdapter {
    /**
     * Property handle passed to the delegate's getValue and setValue for items.
     */
    public static final KProperty[] itemsProperties = { Reflection.mutableProperty1(new MutablePropertyReference1Impl(DiaryPagerAdapter.class, "items", "getItems()Ljava/util/List;", 0)) };
    public long nextItemId;
    public final FragmentListDelegate itemsStore = new FragmentListDelegate<>(this);
    /**
     * Fields initialise in order, so itemsStore must stay above this line: loadItemIds reads
     * getItems() through it.
     */
    public List<Long> itemIds = loadItemIds();

    /**
     * Item ids are refreshed only on a full onChanged, so callers should use notifyDataSetChanged
     * after changing the weeks.
     */
    public DiaryPagerAdapter(Fragment fm) {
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
        // The fragment receives the week key at this position.
        return DiaryPageFragment.Companion.newInstance(getItems().get(position));
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public final List<String> getItems() {
        return (List<String>)this.itemsStore.getValue(this, DiaryPagerAdapter.itemsProperties[0]);
    }

    public final void setItems(List<String> list) {
        this.itemsStore.setValue(this, DiaryPagerAdapter.itemsProperties[0], list);
    }

    @Override
    public boolean containsItem(long itemId) {
        return this.itemIds.contains(itemId);
    }

    @Override
    public long getItemId(int position) {
        final List<Long> ids = this.itemIds;
        final Long obj;
        // A position outside the id list gives -1.
        if (position >= 0 && position <= CollectionsKt.getLastIndex(ids)) {
            obj = ids.get(position);
        } else {
            obj = Long.valueOf(-1L);
        }
        return obj.longValue();
    }

    public final List<Long> loadItemIds() {
        // The range 1..size only counts the items, so an empty list gives 1..0, which is empty,
        // and no ids. Example: with nextItemId at 3 and two weeks, this yields [3, 4] and leaves
        // the counter at 5.
        final Iterable<Integer> iterable = new IntRange(1, getItems().size());
        final ArrayList<Long> object = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        final Iterator<Integer> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            object.add(this.nextItemId++);
        }
        return object;
    }
}

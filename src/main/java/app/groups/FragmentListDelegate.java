package app.groups;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same copy-and-notify delegate for a FragmentStateAdapter used by ViewPager2.
 */
public final class FragmentListDelegate<O, T> implements ReadWriteProperty<O, List<? extends T>> {
    public final FragmentStateAdapter adapter;
    public List<T> items = new ArrayList();

    public FragmentListDelegate(FragmentStateAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    @Override
    public List<T> getValue(O thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Returns the live list; changes made through it skip the adapter notification.
        return this.items;
    }

    public void setValue(O thisRef, KProperty<?> property, List<? extends T> value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        // The whole list is replaced and the adapter is notified once, with no per-item change
        // events. The values are taken before clearing, so assigning the delegate's own list keeps
        // its items.
        List<T> copy = new ArrayList<T>(value);
        this.items.clear();
        this.items.addAll(copy);
        this.adapter.notifyDataSetChanged();
    }
}

package app.groups;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

/**
 * Property delegate that keeps its own list copy and tells the RecyclerView adapter after each
 * assignment.
 */
public final class RecyclerListDelegate<O, T> implements ReadWriteProperty<O, List<? extends T>> {
    public final RecyclerView.Adapter<?> adapter;
    public List<T> items = new ArrayList();

    public RecyclerListDelegate(RecyclerView.Adapter<?> adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    @Override
    public List<T> getValue(O thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Returns the live internal list, so changes made through it skip the adapter
        // notification.
        return this.items;
    }

    public void setValue(O thisRef, KProperty<?> property, List<? extends T> value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        // Values are copied into the list rather than the reference being kept, so later changes
        // to the caller's list are not shown. The values are taken before clearing, so assigning
        // the delegate's own list keeps its items.
        List<T> copy = new ArrayList<T>(value);
        this.items.clear();
        this.items.addAll(copy);
        this.adapter.notifyDataSetChanged();
    }
}

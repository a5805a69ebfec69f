package app.groups;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same copy-and-notify delegate as for RecyclerView, for a BaseAdapter.
 */
public final class BaseAdapterListDelegate<O, T> implements ReadWriteProperty<O, List<? extends T>> {
    public final BaseAdapter adapter;
    public List<T> items = new ArrayList();

    public BaseAdapterListDelegate(BaseAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    @Override
    public List<T> getValue(O thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Returns the live list; changing it directly does not call notifyDataSetChanged.
        return this.items;
    }

    public void setValue(O thisRef, KProperty<?> property, List<? extends T> value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        // The list is copied into, not replaced, so the adapter and this delegate keep sharing one
        // list object. The values are taken before clearing, so assigning the delegate's own list
        // keeps its items.
        List<T> copy = new ArrayList<T>(value);
        this.items.clear();
        this.items.addAll(copy);
        this.adapter.notifyDataSetChanged();
    }
}

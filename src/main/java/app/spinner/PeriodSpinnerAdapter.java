/*
 * Spinner adapter over a list of period names, stored in a BaseAdapterListDelegate and read
 * through getData. The closed spinner shows the selected entry in the textPeriod view of
 * period_spinner_item. The open list shows each entry in spinner_text_dropdown_item.
 */
package app.spinner;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.groups.BaseAdapterListDelegate;

import app.view.util.ViewKt;

import app.resources.ViewIds;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ru.tornetra.pridnestrovie.R;

public final class PeriodSpinnerAdapter extends BaseAdapter {

    public final BaseAdapterListDelegate<PeriodSpinnerAdapter, String> dataDelegate = new BaseAdapterListDelegate<>(this);

    public final List<String> getData() {
        return dataDelegate.getValue(this, dataProperties[0]);
    }

    public final void setData(List<String> list) {
        dataDelegate.setValue(this, dataProperties[0], list);
    }

    @Override
    public int getCount() {
        return getData().size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored.
        View context = ViewKt.inflate$default(parent, R.layout.spinner_text_dropdown_item, false, 2, null);

        // A position outside the list, such as 3 for a three-entry list, returns the row with no
        // text set instead of throwing.
        if (position < getData().size() && position >= 0) {
            String context1 = getData().get(position);
            // The text is set only if the inflated root is itself a TextView.
            TextView textView = context instanceof TextView ? (TextView) context : null;
            if (textView != null) {
                textView.setText(context1);
            }
        }
        return context;
    }

    @Override
    public Object getItem(int position) {
        // No range check here: position must be within getData(), or List.get throws.
        return getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        View context = ViewKt.inflate$default(parent, R.layout.period_spinner_item, false, 2, null);

        if (position < getData().size() && position >= 0) {
            String context1 = getData().get(position);
            ((TextView) context.findViewById(ViewIds.textPeriod)).setText(context1);
        }
        return context;
    }

    /**
     * Descriptor for the data property, passed to the delegate by getData and setData.
     */
    public static final KProperty<Object>[] dataProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(PeriodSpinnerAdapter.class, "data", "getData()Ljava/util/List;", 0))};
}

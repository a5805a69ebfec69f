/*
 * Spinner adapter over SpinnerStudentViewModel entries held in a BaseAdapterListDelegate. The
 * closed spinner shows the selected student's first name and class in two text views of
 * student_spinner_item. Each open-list row joins them into one string in
 * spinner_text_dropdown_item. Both view methods inflate a new row on each call.
 */
package app.spinner;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.groups.BaseAdapterListDelegate;

import app.viewmodel.SpinnerStudentViewModel;

import app.view.util.ViewKt;

import app.resources.ViewIds;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ru.tornetra.pridnestrovie.R;

public final class StudentSpinnerAdapter extends BaseAdapter {

    public final BaseAdapterListDelegate<StudentSpinnerAdapter, SpinnerStudentViewModel> dataDelegate = new BaseAdapterListDelegate<>(this);

    public final List<SpinnerStudentViewModel> getData() {
        return dataDelegate.getValue(this, dataProperties[0]);
    }

    public final void setData(List<SpinnerStudentViewModel> list) {
        dataDelegate.setValue(this, dataProperties[0], list);
    }

    @Override
    public int getCount() {
        return getData().size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View context = ViewKt.inflate$default(parent, R.layout.spinner_text_dropdown_item, false, 2, null);
        // No range check here: position must be within getData(), or List.get throws.
        SpinnerStudentViewModel spinnerStudentViewModel = getData().get(position);

        // First name and class name are joined with ", ", so first name F and class C show as "F,
        // C".
        String context1 = spinnerStudentViewModel.getFirstName() + ", " + spinnerStudentViewModel.getClassName();
        // Text is set only when the inflated root is a TextView; otherwise the row stays empty.
        TextView textView = context instanceof TextView ? (TextView) context : null;
        if (textView != null) {
            textView.setText(context1);
        }
        return context;
    }

    @Override
    public Object getItem(int position) {
        return getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated anew on each call; convertView is not reused, hence the ViewHolder lint
        // suppression.
        View context = ViewKt.inflate$default(parent, R.layout.student_spinner_item, false, 2, null);
        SpinnerStudentViewModel spinnerStudentViewModel = getData().get(position);

        String context1 = spinnerStudentViewModel.getFirstName();
        ((TextView) context.findViewById(ViewIds.textStudentName)).setText(context1);
        // The class text view carries the separator itself, so the name view holds only the first
        // name.
        String str = ", " + spinnerStudentViewModel.getClassName();
        ((TextView) context.findViewById(ViewIds.textStudentClass)).setText(str);
        return context;
    }

    /**
     * Descriptor for the data property, passed to the delegate by getData and setData.
     */
    public static final KProperty<Object>[] dataProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(StudentSpinnerAdapter.class, "data", "getData()Ljava/util/List;", 0))};
}

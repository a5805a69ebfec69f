/*
 * Lists attachment strings in a RecyclerView: each row shows one string and reports it to an
 * optional listener when tapped. The list is held by a RecyclerListDelegate, which getItems and
 * setItems reach through the property reference kept in $$delegatedProperties. getItemCount and
 * onBindViewHolder read the current list on every call.
 */
package app.files;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.groups.RecyclerListDelegate;

import app.resources.ViewIds;

import app.view.util.ViewKt;

import java.util.List;

import ru.tornetra.pridnestrovie.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {
    /**
     * May be null, because the constructor does not check it. When it is null, clicks are dropped.
     */
    public final OnAttachmentClickListener listener;
    /**
     * A single entry describing the "items" property, handed to the delegate on every get and set.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(AttachmentAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
    public final RecyclerListDelegate itemsDelegate = new RecyclerListDelegate(this);

    public interface OnAttachmentClickListener {
        void onAttachmentClick(String str);
    }

    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        public AttachmentViewHolder(View itemView) {
            super(itemView);
        }

        public static final void onItemClick(AttachmentAdapter adapter, String url, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(url, "$url");
            OnAttachmentClickListener listener = adapter.listener;
            if (listener != null) {
                listener.onAttachmentClick(url);
            }
        }

        public final void bind(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            View itemView = this.itemView;
            AttachmentAdapter adapter = AttachmentAdapter.this;
            ((TextView) itemView.findViewById(ViewIds.textAttachment)).setText(url);
            // The lambda captures this row's url, and each bind replaces the previous click
            // listener. A recycled row therefore reports the string it now shows.
            itemView.setOnClickListener(view -> onItemClick(adapter, url, view));
        }
    }

    public AttachmentAdapter(OnAttachmentClickListener listener) {
        this.listener = listener;
    }

    public final List<String> getItems() {
        return (List) this.itemsDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setItems(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        // Null is refused just above, before the delegate receives the list.
        this.itemsDelegate.setValue(this, $$delegatedProperties[0], list);
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new AttachmentViewHolder(ViewKt.inflate$default(parent, R.layout.item_file_bottomsheet, false, 2, (Object) null));
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView supplies positions below getItemCount. The entry at that position is cast
        // to String and shown.
        holder.bind((String) getItems().get(position));
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }
}

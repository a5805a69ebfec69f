/*
 * Shows FileViewModel entries in a RecyclerView, one row per file with its filename as text, and
 * hands the whole FileViewModel to a required listener on tap. A RecyclerListDelegate holds the
 * items and is reached through getItems and setItems. The count and the binding read that list on
 * each call.
 */
package app.files;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.groups.RecyclerListDelegate;

import app.resources.ViewIds;

import app.view.util.ViewKt;

import com.tornetra.client.model.FileViewModel;

import java.util.List;

import ru.tornetra.pridnestrovie.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
    /**
     * Required, because the constructor rejects null; the click handler therefore calls it without
     * a check.
     */
    public final OnFileClickListener listener;
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(FileAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
    public final RecyclerListDelegate itemsDelegate = new RecyclerListDelegate(this);

    public interface OnFileClickListener {
        void onFileClick(FileViewModel fileViewModel);
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public FileViewHolder(View itemView) {
            super(itemView);
        }

        public static final void onItemClick(FileAdapter adapter, FileViewModel file, View it) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(file, "$file");
            // Passes the model object itself, not only its filename, so the listener sees every
            // field the row was bound with.
            adapter.listener.onFileClick(file);
        }

        public final void bind(FileViewModel file) {
            Intrinsics.checkNotNullParameter(file, "file");
            View itemView = this.itemView;
            FileAdapter adapter = FileAdapter.this;
            ((TextView) itemView.findViewById(ViewIds.textAttachment)).setText(file.getFilename());
            // A fresh listener replaces the previous one on each bind, and it captures the file at
            // the current position, so recycled rows report the right entry.
            itemView.setOnClickListener(view -> onItemClick(adapter, file, view));
        }
    }

    public FileAdapter(OnFileClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final List<FileViewModel> getItems() {
        return (List) this.itemsDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setItems(List<FileViewModel> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.itemsDelegate.setValue(this, $$delegatedProperties[0], list);
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row layout item_file must contain a view with id textAttachment. Otherwise
        // findViewById in bind returns null and setText cannot be called.
        return new FileViewHolder(ViewKt.inflate$default(parent, R.layout.item_file, false, 2, (Object) null));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((FileViewModel) getItems().get(position));
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }
}

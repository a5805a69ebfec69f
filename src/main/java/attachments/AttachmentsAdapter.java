/*
 * RecyclerView adapter that shows a list of files as rows labelled with their filename and reports
 * a tap on a row to the OnFileClickListener given at construction. The items list lives in a
 * RecyclerListDelegate keyed by the KProperty in itemsProperties. Every read and write of items
 * goes through that delegate rather than a plain field.
 */
package attachments;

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

public final class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.AttachmentViewHolder> {
  public final OnFileClickListener listener;

  public final RecyclerListDelegate<AttachmentsAdapter, FileViewModel> itemsDelegate;

  /**
   * Holds the reflected items property; element 0 is handed to the delegate on every get and set.
   */
  public static final KProperty[] itemsProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(AttachmentsAdapter.class, "items", "getItems()Ljava/util/List;", 0))};

  public AttachmentsAdapter(OnFileClickListener listener) {
    super();
    Intrinsics.checkNotNullParameter(listener, "listener");

    this.listener = listener;
    itemsDelegate = new RecyclerListDelegate<>(this);
  }

  public final List<FileViewModel> getItems() {
    return itemsDelegate.getValue(this, itemsProperties[0]);
  }

  public final void setItems(List<FileViewModel> list) {
    // Throws on a null list; pass an empty list to show no rows.
    Intrinsics.checkNotNullParameter(list, "<set-?>");

    itemsDelegate.setValue(this, itemsProperties[0], list);
  }

  @Override
  public int getItemCount() {
    // Reads the list through the delegate on each call, so the count follows the latest list set.
    return getItems().size();
  }

  @Override
  public void onBindViewHolder(AttachmentViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");

    // position indexes the current list directly, so it must lie between 0 and getItemCount() - 1.
    holder.bind(getItems().get(position), listener);
  }

  @Override
  public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    return new AttachmentViewHolder(ViewKt.inflate$default(parent, R.layout.item_attachment, false, 2, null));
  }

  public static final class AttachmentViewHolder extends RecyclerView.ViewHolder {
    public final void bind(FileViewModel file, OnFileClickListener listener) {
      Intrinsics.checkNotNullParameter(file, "file");
      Intrinsics.checkNotNullParameter(listener, "listener");

      ((TextView) this.itemView.findViewById(ViewIds.textAttachment)).setText(file.getFilename());
      // Set on every bind and replaces the listener from any earlier binding, so a recycled row
      // reports the file it currently shows.
      this.itemView.setOnClickListener(view -> {
        onItemClick(listener, file, view);
      });
    }

    public static final void onItemClick(OnFileClickListener listener, FileViewModel file,
        View view) {
      Intrinsics.checkNotNullParameter(listener, "$listener");
      Intrinsics.checkNotNullParameter(file, "$file");
      listener.onFileClicked(file);
    }

    public AttachmentViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");

    }
  }

  public interface OnFileClickListener {
    void onFileClicked(FileViewModel file);
  }
}

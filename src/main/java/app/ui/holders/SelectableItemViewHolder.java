/*
 * RecyclerView holder for a selectable user row. It shows name and info, shows or hides a select
 * mark, and on tap flips the item's selection and reports the change to the adapter's listener.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.view.util.ViewKt;
import app.viewmodel.UserViewModel;

import receivers.ui.ReceiverAdapter;

public final class SelectableItemViewHolder extends RecyclerView.ViewHolder {

    public SelectableItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(final UserViewModel item,
                     final ReceiverAdapter.ReceiverItemListener listener) {
        final View root = itemView;

        ((TextView) root.findViewById(ViewIds.tvName)).setText(item.getFullName());
        ((TextView) root.findViewById(ViewIds.tvInfo)).setText(item.getInfo());
        // The info line becomes gone, taking no space, when its text is null or empty.
        ViewKt.setVisibleOrGone((TextView) root.findViewById(ViewIds.tvInfo), item.getInfo() != null && item.getInfo().length() > 0);
        // The mark only turns invisible, so its layout space is kept whether the item is selected
        // or not.
        ViewKt.setVisibleOrInvisible((ImageView) root.findViewById(ViewIds.imgSelect), item.isSelected());

        // Each bind replaces the row's previous click listener, so a recycled row acts on the item
        // it was last bound to.
        root.setOnClickListener(view -> {
            boolean isSelected = !item.isSelected();
            // The listener gets the new value before the item is updated, so during the callback
            // item.isSelected() still returns the old state.
            listener.onSelectionChanged(item.getId(), isSelected);
            item.setSelected(isSelected);
            ViewKt.setVisibleOrInvisible((ImageView) root.findViewById(ViewIds.imgSelect), item.isSelected());
        });
    }
}

/*
 * Holds the update rows of a delegate-based list adapter and reports every change as a matching
 * insert, remove or full-refresh notification. Data rows arrive in pages through addItems, while
 * at most one progress row and one error row are appended and removed separately. getDataCount
 * leaves those two rows out.
 */
package app.items;

import app.viewmodel.UpdateViewModel;

import app.ui.marks.TooltipDelegate;

import tooltipgravity.TooltipGravityDelegate;

import app.adapter.ItemStore;

import updates.ui.ErrorAdapter;
import updates.ui.MarkAdapter;
import updates.ui.NoteAdapter;
import updates.ui.ProgressAdapter;
import updates.ui.RebukeAdapter;
import updates.ui.TitleAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemListStore extends ItemStore<List<UpdateViewModel>> {
    public ItemListStore(TooltipDelegate tooltipDelegate, TooltipGravityDelegate tooltipGravityDelegate, UpdateClickListener updateClickListener) {
        Intrinsics.checkNotNullParameter(tooltipDelegate, "tooltipDelegate");
        Intrinsics.checkNotNullParameter(tooltipGravityDelegate, "tooltipGravityDelegate");
        Intrinsics.checkNotNullParameter(updateClickListener, "updateClickListener");
        // The tooltip delegates go only to the mark adapter, and the click listener goes only to
        // the error adapter.
        this.delegates.addDelegate(new TitleAdapter()).addDelegate(new RebukeAdapter()).addDelegate(new NoteAdapter()).addDelegate(new MarkAdapter(tooltipDelegate, tooltipGravityDelegate)).addDelegate(new ProgressAdapter()).addDelegate(new ErrorAdapter(updateClickListener));
        setItems(new ArrayList<>());
    }

    public final void addItems(List<UpdateViewModel> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The old size is read before appending because the new rows start there: 10 rows plus 5
        // added reports rows 10 to 14 as inserted.
        int itemCount = getItems().size();
        getItems().addAll(items);
        notifyItemRangeInserted(itemCount, items.size());
    }

    public final void clearItems() {
        getItems().clear();
        notifyDataSetChanged();
    }

    public final boolean isEmpty() {
        // Unlike getDataCount, this counts the progress and error rows, so a list holding only the
        // progress row is not empty.
        return getItems().size() == 0;
    }

    /**
     * The number of update rows, leaving out the progress and error rows.
     */
    public final int getDataCount() {
        int count = 0;
        for (UpdateViewModel item : getItems()) {
            if (!(item instanceof UpdateViewModel.UpdateLoadingViewModel) && !(item instanceof UpdateViewModel.UpdateEmptyViewModel)) {
                count++;
            }
        }
        return count;
    }

    public final void addProgressItem() {
        // The contains check keeps at most one progress row, so a repeated call adds and notifies
        // nothing.
        if (!getItems().contains(UpdateViewModel.UpdateLoadingViewModel.INSTANCE) && getItems().add(UpdateViewModel.UpdateLoadingViewModel.INSTANCE)) {
            // Notifies at the index of the item just appended at the end.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public final void removeProgressItem() {
        // The index is read before removal, while the row can still be found.
        int index = getItems().indexOf(UpdateViewModel.UpdateLoadingViewModel.INSTANCE);
        if (index >= 0 && getItems().remove(UpdateViewModel.UpdateLoadingViewModel.INSTANCE)) {
            // The row's own index: a loaded page is appended before the progress row is removed,
            // so the row is then no longer the last item.
            notifyItemRemoved(index);
        }
    }

    public final void addErrorItem() {
        if (!getItems().contains(UpdateViewModel.UpdateEmptyViewModel.INSTANCE) && getItems().add(UpdateViewModel.UpdateEmptyViewModel.INSTANCE)) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public final void removeErrorItem() {
        // After removal getItemCount() is the index the row held if it was last: 6 rows with the
        // error row at index 5 leave 5, and position 5 is notified.
        if (getItems().remove(UpdateViewModel.UpdateEmptyViewModel.INSTANCE)) {
            notifyItemRemoved(getItemCount());
        }
    }
}

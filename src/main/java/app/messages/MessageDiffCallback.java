/*
 * DiffUtil callback that compares two message lists, both set just before each diff. Rows count as
 * the same item when their ids match, and as unchanged only when the whole messages are equal. A
 * message edited under the same id is therefore reported as a change rather than as a removal and
 * an insertion. Both lists start empty.
 */
package app.messages;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.viewmodel.MessageViewModel;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MessageDiffCallback extends DiffUtil.Callback {

    /**
     * MessageAdapter.submitList sets this to its live item list right before calculateDiff runs.
     */
    public List<MessageViewModel> oldItems = CollectionsKt.emptyList();
    public List<MessageViewModel> newItems = CollectionsKt.emptyList();

    // compares whole messages
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    // compares message ids only
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getId(), this.newItems.get(newItemPosition).getId());
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    public final void setNewItems(List<MessageViewModel> list) {
        // Null is rejected here; the list is stored as given, not copied.
        Intrinsics.checkNotNullParameter( list, "<set-?>");
        this.newItems = list;
    }

    public final void setOldItems(List<MessageViewModel> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.oldItems = list;
    }
}

package app.messages;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.viewmodel.MessageViewModel;

import kf.g_2;

import vf.Intrinsics;

/**
 * Diff callback whose lists are set before each calculation; it holds references, not copies.
 */
public final class MessageDiffCallback extends DiffUtil.Callback {

    /**
     * Both lists start empty so sizes are 0 before the first assignment.
     */
    public List<MessageViewModel> oldItems = g_2.b();
    public List<MessageViewModel> newItems = g_2.b();

    // compares whole messages
    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        return Intrinsics.a(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    // compares message ids only
    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        return Intrinsics.a(this.oldItems.get(oldItemPosition).getId(), this.newItems.get(newItemPosition).getId());
    }

    @Override
    public int d() {
        return this.newItems.size();
    }

    @Override
    public int e() {
        return this.oldItems.size();
    }

    public final void setNewItems(List<MessageViewModel> list) {
        Intrinsics.e( list, "<set-?>");
        this.newItems = list;
    }

    public final void setOldItems(List<MessageViewModel> list) {
        Intrinsics.e(list, "<set-?>");
        this.oldItems = list;
    }
}

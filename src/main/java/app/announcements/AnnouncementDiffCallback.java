/*
 * Supplies DiffUtil with two announcement lists and the rules for comparing them: items count as
 * the same when their getId values are equal, and as unchanged when the whole view models are
 * equal. Callers replace the lists through setOldList and setNewList before a diff runs. Both
 * lists start empty, so an unset callback reports zero items on each side.
 */
package app.announcements;

import androidx.recyclerview.widget.DiffUtil;

import app.viewmodel.AnnouncementViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementDiffCallback extends DiffUtil.Callback {
    public List<AnnouncementViewModel> newList;
    public List<AnnouncementViewModel> oldList;

    public AnnouncementDiffCallback() {
        List<AnnouncementViewModel> emptyOldList;
        List<AnnouncementViewModel> emptyNewList;
        emptyOldList = CollectionsKt.emptyList();
        this.oldList = emptyOldList;
        emptyNewList = CollectionsKt.emptyList();
        this.newList = emptyNewList;
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Intrinsics.areEqual is null-safe, so two null ids still count as the same item.
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition).getId(), this.newList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    public final void setOldList(List<AnnouncementViewModel> list) {
        // A null list is rejected with an exception rather than stored.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.oldList = list;
    }

    public final void setNewList(List<AnnouncementViewModel> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.newList = list;
    }
}

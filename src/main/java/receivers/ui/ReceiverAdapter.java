/*
 * Shows a tree of groups, subgroups and users as one flat RecyclerView list that expands and
 * collapses in place. groups keeps the tree along with each group's and subgroup's expanded flag,
 * while visibleItems holds the rows now shown; IndexResolver turns a flat position into group,
 * subgroup and position indices in that tree. A click on a group or subgroup row calls expandItem,
 * which builds the child rows, inserts or removes them just below the clicked row, and then flips
 * the flags in both the row and the tree. Both lists start empty until setItems.
 */
package receivers.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.groups.IndexResolver;

import app.viewmodel.ReceiverViewModel;
import app.viewmodel.UserGroupViewModel;
import app.viewmodel.UserSubGroupViewModel;
import app.viewmodel.UserViewModel;

import app.view.util.ExpandableListKt;
import app.view.util.ViewKt;

import app.ui.holders.NamedItemViewHolder;
import app.ui.holders.PlainItemViewHolder;
import app.ui.holders.SelectableItemViewHolder;

import com.tornetra.client.model.RecipientType;

import java.util.ArrayList;
import java.util.List;

import ru.tornetra.pridnestrovie.R;

public final class ReceiverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * It is passed visibleItems on each call, so it resolves against the rows shown now.
     */
    public final IndexResolver delegate;
    public final ReceiverItemListener clickListener;
    /**
     * Rows in display order; getItems returns this same list, not a copy.
     */
    public final List<ReceiverViewModel> visibleItems;
    /**
     * Tree copied in by setItems; the flags flipped by toggleExpanded live here.
     */
    public final List<UserGroupViewModel> groups;

    public ReceiverAdapter(IndexResolver adapterDelegate, ReceiverItemListener clickListener) {
        this.delegate = adapterDelegate;
        this.clickListener = clickListener;
        this.visibleItems = new ArrayList<>();
        this.groups = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row comes from the holder's adapter position, while the tree indices come from the
        // position argument.
        ReceiverViewModel item = (this.visibleItems.get(holder.getAdapterPosition()));
        IndexResolver.Index index = this.delegate.resolve(position, this.visibleItems);
        switch (item.getType()) {
            case GROUP:
                // If the holder is not of the expected type, the return below leaves the row
                // unbound.
                if (holder instanceof PlainItemViewHolder) {
                    final UserGroupViewModel groupViewModel = this.groups.get(index.getLvl1Section());
                    ((PlainItemViewHolder)holder).bind(groupViewModel);
                    // The click handler keeps the index and row resolved at bind time but reads
                    // the holder's position when clicked.
                    holder.itemView.setOnClickListener((v) -> onGroupClick(this, holder, index, item, groupViewModel, v));
                    break;
                }
                return;
            case USER:
                if (holder instanceof SelectableItemViewHolder) {
                    // A user before the group's first subgroup row is one of the group's own; one
                    // after a subgroup row (non-negative level-2 section) is that subgroup's.
                    if (index.getLvl2Section() < 0 && !this.groups.get(index.getLvl1Section()).getListUser().isEmpty()) {
                        ((SelectableItemViewHolder)holder).bind(this.groups.get(index.getLvl1Section()).getListUser().get(index.getLvl2Position()), this.clickListener);
                    }

                    // For a subgroup's user, lvl2Section picks the subgroup and lvl3Position picks
                    // the user inside it.
                    if (!this.groups.get(index.getLvl1Section()).getListSub().isEmpty() && index.getLvl2Section() >= 0) {
                        ((SelectableItemViewHolder)holder).bind(this.groups.get(index.getLvl1Section()).getListSub().get(index.getLvl2Section()).getListUser().get(index.getLvl3Position()), this.clickListener);
                        break;
                    }
                    break;
                }

                return;
            default:
                // Any type besides GROUP and USER lands here and is bound as the subgroup at
                // lvl1Section, lvl2Section.
                if (holder instanceof NamedItemViewHolder) {
                    final UserSubGroupViewModel subGroup = this.groups.get(index.getLvl1Section()).getListSub().get(index.getLvl2Section());
                    ((NamedItemViewHolder)holder).bind(subGroup);
                    holder.itemView.setOnClickListener((v) -> onSubgroupClick(this, holder, index, item, subGroup, v));
                }
        }

    }

    public static final void onGroupClick(ReceiverAdapter this$0, RecyclerView.ViewHolder $holder, IndexResolver.Index $index, ReceiverViewModel $item, UserGroupViewModel $groupViewModel, View it) {
        this$0.expandItem(((PlainItemViewHolder)$holder).getAdapterPosition(), $index, $item, $groupViewModel.getListUser());
    }

    public static final void onSubgroupClick(ReceiverAdapter this$0, RecyclerView.ViewHolder $holder, IndexResolver.Index $index, ReceiverViewModel $item, UserSubGroupViewModel $subGroup, View it) {
        this$0.expandItem(((NamedItemViewHolder)$holder).getAdapterPosition(), $index, $item, $subGroup.getListUser());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is the RecipientType code from getItemViewType; any code other than the group
        // and subgroup codes gets a user row.
        if (viewType == RecipientType.GROUP.getCode()) {
            holder = (RecyclerView.ViewHolder) (new PlainItemViewHolder(ViewKt.inflate(parent, R.layout.item_receiver_group, false)));
        } else if (viewType == RecipientType.SUBGROUP.getCode()) {
            holder = (RecyclerView.ViewHolder) (new NamedItemViewHolder(ViewKt.inflate(parent, R.layout.item_receiver_subgroup, false)));
        } else {
            holder = (RecyclerView.ViewHolder) (new SelectableItemViewHolder(ViewKt.inflate(parent, R.layout.item_receiver_user, false)));
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        RecipientType type;
        switch (this.visibleItems.get(position).getType()) {
            case GROUP:
                type = RecipientType.GROUP;
                break;
            case SUBGROUP:
                type = RecipientType.SUBGROUP;
                break;
            default:
                type = RecipientType.USER;
        }

        return type.getCode();
    }

    /**
     * Example: collapsing a group at position 2 with subgroups A (expanded) and B. A sits at
     * position 3, so the recursion first removes A's users and clears A's flag. temp then gets two
     * subgroup rows plus the group's users, and that many rows are removed after position 2.
     */
    public final void expandItem(int position, IndexResolver.Index index, ReceiverViewModel itemAdapter, List<UserViewModel> userAdapters) {
        List<ReceiverViewModel> temp = new ArrayList<>();
        // Subgroup rows are built only for a group row that has subgroups; for a subgroup row,
        // temp holds users only.
        if (!this.groups.get(index.getLvl1Section()).getListSub().isEmpty() && itemAdapter.getType() == RecipientType.GROUP) {
            List<UserSubGroupViewModel> subGroups = this.groups.get(index.getLvl1Section()).getListSub();
            int subGroupIndex = 0;
            for (UserSubGroupViewModel subGroup : subGroups) {
                temp.add(new ReceiverViewModel(subGroup.isSelected(), RecipientType.SUBGROUP, null, 4, null));
                // An expanded subgroup is toggled recursively at its current list position
                if (subGroup.isSelected()) {
                    // Earlier subgroups were already collapsed by this loop, so subgroup i sits at
                    // position + 1 + i.
                    int childPosition = subGroupIndex + position + 1;
                    IndexResolver.Index childIndex = this.delegate.resolve(childPosition, this.visibleItems);
                    ReceiverViewModel childItem = this.visibleItems.get(childPosition);
                    this.expandItem(childPosition, this.delegate.resolve(childPosition, this.visibleItems), childItem, this.groups.get(childIndex.getLvl1Section()).getListSub().get(childIndex.getLvl2Section()).getListUser());
                }

                subGroupIndex++;
            }
        }

        ExpandableListKt.addUsers(temp, userAdapters);
        // An unselected row is collapsed, so its children are inserted; a selected one is
        // expanded, so the same number of rows is removed.
        if (!itemAdapter.isSelected()) {
            this.insertChildren(temp, position);
        } else {
            this.removeChildren(temp, position);
        }

        // Flags flip only after the rows change, because the branch above reads the old value.
        this.toggleExpanded(index, itemAdapter);
    }

    @Override
    public int getItemCount() {
        return this.visibleItems.size();
    }

    public final List<ReceiverViewModel> getItems() {
        return this.visibleItems;
    }

    public final boolean isEmpty() {
        return this.visibleItems.isEmpty();
    }

    public final void setItems(List<UserGroupViewModel> items) {
        this.groups.clear();
        this.visibleItems.clear();
        this.groups.addAll(items);
        ExpandableListKt.addGroups(this.visibleItems, items);
        this.notifyDataSetChanged();
    }

    /**
     * Writes the flipped flag both to the group or subgroup in the tree and to the row itself,
     * keeping the two in step.
     */
    public final void toggleExpanded(IndexResolver.Index index, ReceiverViewModel itemAdapter) {
        if (itemAdapter.getType() == RecipientType.GROUP) {
            this.groups.get(index.getLvl1Section()).setSelected(!itemAdapter.isSelected());
        } else {
            this.groups.get(index.getLvl1Section()).getListSub().get(index.getLvl2Section()).setSelected(!itemAdapter.isSelected());
        }

        itemAdapter.setSelected(!itemAdapter.isSelected());
    }

    public final void removeChildren(List<ReceiverViewModel> children, int position) {
        int count = children.size();
        int removed = 0;
        while (removed < count) {
            removed++;
            // Each removal shifts later rows left, so index position + 1 is removed count times;
            // for example, position 2 with 3 children removes index 3 three times.
            this.visibleItems.remove(position + 1);
        }

        this.notifyItemRangeRemoved(position + 1, children.size());
    }

    public final void insertChildren(List<ReceiverViewModel> children, int position) {
        // Children go right after the clicked row; List.addAll throws if position + 1 exceeds the
        // list size.
        this.visibleItems.addAll(position + 1, children);
        this.notifyItemRangeInserted(position + 1, children.size());
    }

    public final void updateItem(final int position, ReceiverViewModel updateItemAdapter) {
        this.notifyItemChanged(position, updateItemAdapter);
    }

    public interface ReceiverItemListener {
        void onSelectionChanged(String id, boolean selected);
    }
}

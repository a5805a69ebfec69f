package app.announcements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.datetime.DateFormatter;
import app.resources.ViewIds;
import app.view.util.HtmlExtKt;
import app.view.util.ViewKt;
import app.viewmodel.AnnouncementViewModel;
import app.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.tornetra.pridnestrovie.R;

/**
 * List adapter for announcements, with at most one footer row appended after the items while a
 * newer or older load is in progress.
 */
public final class AnnouncementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AnnouncementClickHandler {
    /**
     * The view type values must not clash with super.getItemViewType, which returns 0 for normal
     * rows.
     */
    private static final int TYPE_NEWER_ITEMS_PROGRESS = 1000;
    private static final int TYPE_OLDER_ITEMS_PROGRESS = 1001;
    public final AnnouncementDiffCallback callback;
    public final AnnouncementClickHandler clickHandler;
    public boolean loadingNewer;
    public boolean loadingOlder;
    public final List<AnnouncementViewModel> items = new ArrayList();

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        public AnnouncementViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        public final void bind(final AnnouncementViewModel announcement) {
            String str;
            Intrinsics.checkNotNullParameter(announcement, "announcement");
            final View view = this.itemView;
            final AnnouncementAdapter announcementAdapter = AnnouncementAdapter.this;
            // A missing sender or short name falls back to the localized placeholder text.
            TextView textView = (TextView) view.findViewById(ViewIds.textName);
            UserViewModel userFrom = announcement.getUserFrom();
            if (userFrom != null) {
                str = userFrom.getShortName();
            } else {
                str = null;
            }
            if (str == null) {
                str = view.getContext().getString(R.string.no_name);
            }
            textView.setText(str);
            TextView textView2 = (TextView) view.findViewById(ViewIds.textTitle);
            String subject = announcement.getSubject();
            if (subject == null) {
                subject = "";
            }
            textView2.setText(subject);
            String shortText = announcement.getShortText();
            CharSequence spanned = null;
            if (shortText != null) {
                spanned = HtmlExtKt.toSpanned(shortText);
            }
            if (spanned == null) {
                spanned = "";
            }
            ((TextView) view.findViewById(ViewIds.textMessage)).setText(spanned);
            ((TextView) view.findViewById(ViewIds.textDate)).setText(DateFormatter.formatDateRange(announcement.getDateTo(), announcement.getDateFrom()));
            ((TextView) view.findViewById(ViewIds.textDate)).setCompoundDrawablesWithIntrinsicBounds(0, 0, getAttachmentIcon(announcement), 0);
            // Every bind sets both read and unread styles explicitly, because recycled rows keep
            // whatever typeface they had before.
            if (announcement.isRead()) {
                setReadStyle();
            } else {
                setUnreadStyle();
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    AnnouncementAdapter.AnnouncementViewHolder.onItemClick(announcementAdapter, announcement, view2);
                }
            });
        }

        public static final void onItemClick(AnnouncementAdapter this$0, AnnouncementViewModel announcement, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(announcement, "$announcement");
            this$0.onAnnouncementClick(announcement);
        }

        /**
         * 0 means no drawable. Attached files get one of two icons depending on whether the item
         * is read.
         */
        public final int getAttachmentIcon(AnnouncementViewModel announcement) {
            if (!announcement.hasFilesOrResources()) {
                return 0;
            }
            return announcement.isRead() ? R.drawable.ic_attachment_black : R.drawable.ic_attachment;
        }

        public final void setUnreadStyle() {
            View view = this.itemView;
            ((TextView) view.findViewById(ViewIds.textName)).setTypeface(null, 1);
            ((TextView) view.findViewById(ViewIds.textTitle)).setTypeface(null, 1);
            ((TextView) view.findViewById(ViewIds.textDate)).setTypeface(null, 1);
        }

        public final void setReadStyle() {
            View view = this.itemView;
            ((TextView) view.findViewById(ViewIds.textName)).setTypeface(null, 0);
            ((TextView) view.findViewById(ViewIds.textTitle)).setTypeface(null, 0);
            ((TextView) view.findViewById(ViewIds.textDate)).setTypeface(null, 0);
        }
    }

    public final class ErrorViewHolder extends RecyclerView.ViewHolder {
        public ErrorViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        public final void bind() {
            View view = this.itemView;
            final AnnouncementAdapter announcementAdapter = AnnouncementAdapter.this;
            ((Button) view.findViewById(ViewIds.buttonRetry)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    AnnouncementAdapter.ErrorViewHolder.onRetryClick(announcementAdapter, view2);
                }
            });
        }

        public static final void onRetryClick(AnnouncementAdapter this$0, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.onRetry(true);
        }
    }

    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    public AnnouncementAdapter(AnnouncementClickHandler clickHandler, AnnouncementDiffCallback callback) {
        Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.clickHandler = clickHandler;
    }

    /**
     * Replaces the item that has the same id in place and returns false; otherwise puts the item
     * at the top through a diff and returns true.
     */
    public final boolean upsertAnnouncement(AnnouncementViewModel announcement) {
        Intrinsics.checkNotNullParameter(announcement, "announcement");
        Iterator<AnnouncementViewModel> it = this.items.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(announcement.getId(), it.next().getId())) {
                break;
            }
            index++;
        }
        // The in-place path changes items without a diff, so only that one row is redrawn.
        if (index != -1) {
            this.items.set(index, announcement);
            notifyItemChanged(index);
            return false;
        }
        List<AnnouncementViewModel> updated = new ArrayList<>(this.items);
        updated.add(0, announcement);
        submitList(updated);
        return true;
    }

    /**
     * Items equal to an incoming one are removed first, so the incoming items end up at the tail
     * in the order given. An item with the same id but changed content is not equal, so it stays
     * and the new copy is added as well.
     */
    public final void mergeItems(List<? extends AnnouncementViewModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        List<AnnouncementViewModel> merged = new ArrayList<>(this.items);
        merged.removeAll(list);
        merged.addAll(list);
        submitList(merged);
    }

    /**
     * The diff must be dispatched while items still holds the old list; items is only updated to
     * the new contents afterwards. The old list given to the callback is the live items list,
     * which is cleared and refilled here.
     */
    public final void submitList(List<AnnouncementViewModel> list) {
        this.callback.setOldList(this.items);
        this.callback.setNewList(list);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(this.callback);
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(callback)");
        diffResult.dispatchUpdatesTo(this);
        // Copy the new list into items instead of keeping the caller's list, so later changes to
        // either one do not affect the other.
        this.items.clear();
        this.items.addAll(list);
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    /**
     * Clears everything, footer flags included, and redraws everything, since no per-row change
     * can be computed.
     */
    public final void reset() {
        this.loadingNewer = false;
        this.loadingOlder = false;
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onRetry(boolean clearData) {
        this.clickHandler.onRetry(clearData);
    }

    public final void showOlderProgress() {
        if (this.loadingOlder) {
            return;
        }
        this.loadingOlder = true;
        // The footer is the new last row; under the newer footer the row stays as it is.
        if (!this.loadingNewer) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public final void hideOlderProgress() {
        if (!this.loadingOlder) {
            return;
        }
        this.loadingOlder = false;
        // Without the newer footer, getItemCount is again the position of the footer row that was
        // removed; under the newer footer the row stays as it is.
        if (!this.loadingNewer) {
            notifyItemRemoved(getItemCount());
        }
    }

    public final void showNewerProgress() {
        if (this.loadingNewer) {
            return;
        }
        this.loadingNewer = true;
        if (this.loadingOlder) {
            notifyItemChanged(getItemCount() - 1);
        } else {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public final void hideNewerProgress() {
        if (!this.loadingNewer) {
            return;
        }
        this.loadingNewer = false;
        if (this.loadingOlder) {
            notifyItemChanged(getItemCount() - 1);
        } else {
            notifyItemRemoved(getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        // Both flags together still add only one row.
        return this.items.size() + (this.loadingNewer || this.loadingOlder ? 1 : 0);
    }

    // The last row is a footer while either flag is set.
    @Override
    public int getItemViewType(int position) {
        // When both flags are set, the newer-progress type wins. For example, with 5 items and
        // loadingOlder set, row 5 is TYPE_OLDER_ITEMS_PROGRESS.
        return (position == getItemCount() + (-1) && this.loadingNewer) ? TYPE_NEWER_ITEMS_PROGRESS : (position == getItemCount() + (-1) && this.loadingOlder) ? TYPE_OLDER_ITEMS_PROGRESS : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (type != TYPE_NEWER_ITEMS_PROGRESS) {
            // TYPE_OLDER_ITEMS_PROGRESS creates an ErrorViewHolder, not a spinner; only
            // TYPE_NEWER_ITEMS_PROGRESS gets a progress row.
            return type != TYPE_OLDER_ITEMS_PROGRESS ? new AnnouncementViewHolder(ViewKt.inflate$default(parent, R.layout.item_announcement, false, 2, null)) : new ErrorViewHolder(ViewKt.inflate$default(parent, R.layout.item_error, false, 2, null));
        }
        return new ProgressViewHolder(ViewKt.inflate$default(parent, R.layout.item_progress, false, 2, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Progress holders need no binding; the footer row is never read from items, which would
        // be out of range.
        if (holder instanceof ErrorViewHolder) {
            ((ErrorViewHolder) holder).bind();
        } else if (holder instanceof AnnouncementViewHolder) {
            ((AnnouncementViewHolder) holder).bind(this.items.get(position));
        }
    }

    @Override
    public void onAnnouncementClick(AnnouncementViewModel message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.clickHandler.onAnnouncementClick(message);
    }
}

/*
 * Shows a list of messages followed by at most one footer row, which is either a loading-more
 * spinner or an error row with a retry button. The items list holds only messages. The flags
 * isLoadingMore and isErrorShown decide whether getItemCount adds the footer and which view type
 * sits in the last position. Each show and hide method changes a flag and then notifies the footer
 * position computed from the new count. Bulk changes go through submitList, which diffs old and
 * new items with the shared MessageDiffCallback before replacing the contents. Clicks from holders
 * are routed through the adapter to the injected ClickHandler.
 */
package app.messages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.datetime.DateFormatter;
import app.view.util.HtmlExtKt;
import app.view.util.ViewKt;
import app.viewmodel.MessageViewModel;
import app.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import ru.tornetra.pridnestrovie.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ClickHandler {
    /**
     * Holds message rows only; the footer is never stored here, so any adapter position below
     * items.size() is also an index into this list.
     */
    public final List<MessageViewModel> items;
    public boolean isLoadingMore;
    public boolean isErrorShown;
    public final ClickHandler clickHandler;
    /**
     * One callback reused by every submitList call; it is pointed at the old and new lists each
     * time.
     */
    public final MessageDiffCallback callback;

    static {
        new MessageAdapter.Companion(null);
    }

    public MessageAdapter(ClickHandler clickHandler, MessageDiffCallback callback) {
        super();
        Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.callback = callback;
        this.clickHandler = clickHandler;
        this.items = new ArrayList<>();
    }

    public final void showError() {
        if (!this.isErrorShown) {
            this.isErrorShown = true;
            // When loading-more is already shown, the footer row exists and keeps showing the
            // spinner, because the spinner wins in getItemViewType, so only the flag changes.
            // Otherwise the count has just grown by one and its last index is the new row, e.g. 10
            // messages give a count of 11 and an insert at 10.
            if (!this.isLoadingMore) {
                this.notifyItemInserted(this.getItemCount() - 1);
            }
        }
    }

    public final void mergeMessages(List<? extends MessageViewModel> messages) {
        Intrinsics.checkNotNullParameter(messages, "messages");
        // Existing items equal to an incoming one, by MessageViewModel.equals, are dropped and the
        // whole incoming batch is appended at the end, e.g. [A, B, C] merged with [B, D] becomes
        // [A, C, B, D].
        List<MessageViewModel> merged = new ArrayList<>(this.items);
        merged.removeAll(messages);
        merged.addAll(messages);
        this.submitList(merged);
    }

    public final void showLoadingMore() {
        if (!this.isLoadingMore) {
            this.isLoadingMore = true;
            // An error footer already occupies the last row, so that row is changed to the
            // spinner; with no footer, the new count's last index is the inserted row.
            if (this.isErrorShown) {
                this.notifyItemChanged(this.getItemCount() - 1);
            } else {
                this.notifyItemInserted(this.getItemCount() - 1);
            }
        }
    }

    public final void clearAll() {
        // The flags are reset along with the list so the next count has no footer, and the whole
        // list is redrawn rather than diffed.
        this.isLoadingMore = false;
        this.isErrorShown = false;
        this.items.clear();
        this.notifyDataSetChanged();
    }

    // Replaces the message with the same id in place, or inserts it at the top; returns true when inserted.
    public final boolean upsertMessage(MessageViewModel message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Iterator<MessageViewModel> iterator = this.items.iterator();
        boolean inserted = false;
        int index = 0;

        // Linear search by id; index ends as the matching position, or -1 when no message has that
        // id. For [X, Y, Z] and a message with Y's id, index stops at 1.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            MessageViewModel it = iterator.next();
            if (Intrinsics.areEqual(message.getId(), it.getId())) {
                break;
            }
            index++;
        }

        if (index != -1) {
            // An existing row is replaced without moving it, so only that position is rebound.
            this.items.set(index, message);
            this.notifyItemChanged(index);
        } else {
            // A new message is prepended through submitList, so the diff reports a single insert
            // at 0 and the rows below shift down.
            List<MessageViewModel> updated = new ArrayList<>(this.items);
            updated.add(0, message);
            this.submitList(updated);
            inserted = true;
        }

        return inserted;
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    public final void hideError() {
        if (this.isErrorShown) {
            this.isErrorShown = false;
            // Without the progress footer, getItemCount is now one lower, which equals the removed
            // footer's position; under the progress footer the row stays as it is.
            if (!this.isLoadingMore) {
                this.notifyItemRemoved(this.getItemCount());
            }
        }
    }

    public final void hideLoadingMore() {
        if (this.isLoadingMore) {
            this.isLoadingMore = false;
            // The footer row stays but changes from spinner to error; otherwise the old footer
            // position equals the new count, e.g. 10 messages drop from a count of 11 to 10 and
            // position 10 is removed.
            if (this.isErrorShown) {
                this.notifyItemChanged(this.getItemCount() - 1);
            } else {
                this.notifyItemRemoved(this.getItemCount());
            }
        }

    }

    public final void submitList(List<MessageViewModel> list) {
        // oldItems is this live list, not a copy, so the diff must be calculated and dispatched
        // before the list is cleared and refilled below; reversing that order would diff the new
        // list against itself.
        this.callback.setOldItems(this.items);
        this.callback.setNewItems(list);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(this.callback);
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(callback)");
        diffResult.dispatchUpdatesTo(this);
        this.items.clear();
        this.items.addAll(list);
    }

    @Override
    public void onRetry() {
        this.clickHandler.onRetry();
    }

    @Override
    public int getItemCount() {
        byte extra;
        // Each ^ true negates its flag, so the footer adds one row whenever either flag is set,
        // and never adds two.
        if (this.isLoadingMore ^ true && this.isErrorShown ^ true) {
            extra = 0;
        } else {
            extra = 1;
        }

        return this.items.size() + extra;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Loading-more is checked first, so when both flags are set the single footer shows the
        // spinner, and the error stays hidden until hideLoadingMore.
        if (position == this.getItemCount() - 1 && this.isLoadingMore) {
            viewType = 1000;
        } else if (position == this.getItemCount() - 1 && this.isErrorShown) {
            viewType = 1001;
        } else {
            // All other positions get the base adapter's default type 0, which onCreateViewHolder
            // maps to a message row.
            viewType = super.getItemViewType(position);
        }

        return viewType;
    }

    @Override
    public void onMessageClick(MessageViewModel message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.clickHandler.onMessageClick(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Progress holders need no binding; message holders index items directly because the
        // footer always comes after the last message.
        if (holder instanceof ErrorViewHolder) {
            ((ErrorViewHolder)holder).bind();
        } else if (holder instanceof MessageViewHolder) {
            ((MessageViewHolder)holder).bind(this.items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // 1000 and 1001 are the footer types returned by getItemViewType; any other value inflates
        // a message row.
        switch (viewType) {
            case 1000:
                holder = new MessageAdapter.ProgressViewHolder(ViewKt.inflate$default(parent, R.layout.item_progress, false, 2, null));
                break;
            case 1001:
                holder = new MessageAdapter.ErrorViewHolder(ViewKt.inflate$default(parent, R.layout.item_error, false, 2, null));
                break;
            default:
                return new MessageAdapter.MessageViewHolder(ViewKt.inflate$default(parent, R.layout.item_message, false, 2, null));
        }

        return holder;
    }

    public final class MessageViewHolder extends RecyclerView.ViewHolder {

        public final void bind(final MessageViewModel message) {
            Intrinsics.checkNotNullParameter(message, "message");
            View root = this.itemView;
            View target = root.findViewById(ViewIds.textName);

            String name = null;
            // The name depends on the folder: the sender's short name for incoming mail, or the
            // recipients' short names joined with ", " for outgoing mail, where a limit of -1
            // means no truncation. Any other folder type throws.
            switch (message.getFolderType()) {
                case INCOME:
                    UserViewModel userFrom = message.getUserFrom();
                    if (userFrom != null) {
                        name = userFrom.getShortName();
                    }
                    break;
                case OUTCOME:
                    List<UserViewModel> usersTo = message.getUsersTo();
                    if (usersTo != null) {
                        name = CollectionsKt.joinToString(usersTo, ", ", "", "", -1, "...", MessageAdapter.MessageViewHolder.MessageNameSelector.INSTANCE);
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // A missing sender or recipient list falls back to the localized no-name string
            // instead of an empty label.
            if (name == null) {
                name = this.itemView.getContext().getString(R.string.no_name);
            }

            ((TextView) target).setText((CharSequence)name);
            ((TextView)root.findViewById(ViewIds.textTitle)).setText((CharSequence)(message.getSubject() != null ? message.getSubject() : ""));
            target = root.findViewById(ViewIds.textMessage);
            String shortText = message.getShortText();
            CharSequence messageText;
            // The short text is rendered from HTML via toSpanned; a null text or a null conversion
            // leaves the field empty.
            if (shortText == null || (messageText = HtmlExtKt.toSpanned(shortText)) == null) {
                messageText = "";
            }

            ((TextView) target).setText(messageText);
            target = root.findViewById(ViewIds.textDate);
            Date date = message.getDate();
            CharSequence dateText = "";
            // A missing date, or a date the formatter returns null for, leaves the field blank.
            if (date != null) {
                String dateStr = DateFormatter.formatDate(date);
                if (dateStr != null) {
                    dateText = dateStr;
                }
            }

            ((TextView) target).setText(dateText);
            ((TextView)root.findViewById(ViewIds.textName)).setCompoundDrawablesWithIntrinsicBounds(0, 0, this.getAttachmentIcon(message), 0);
            // Holders are recycled, so both branches are needed to reset the typeface left over
            // from a previous message.
            if (message.isRead()) {
                this.makeNormal();
            } else {
                this.makeBold();
            }

            // Clicks go through the adapter's onMessageClick, which forwards to the injected
            // handler with the message captured at bind time.
            root.setOnClickListener((View view) -> {
               MessageAdapter.this.onMessageClick(message);
            });
        }

        /**
         * Returns 0, meaning no end drawable, when there is no attachment; read messages use the
         * black icon and unread ones use the other icon.
         */
        public final int getAttachmentIcon(MessageViewModel message) {
            int icon;
            if (!message.hasAttachment()) {
                icon = 0;
            } else if (message.isRead()) {
                icon = R.drawable.ic_attachment_black;
            } else {
                icon = R.drawable.ic_attachment;
            }

            return icon;
        }

        /**
         * Typeface style 1 is BOLD; the name, title and date are bolded, but the message preview
         * is not.
         */
        public final void makeBold() {
            View root = this.itemView;
            ((TextView)root.findViewById(ViewIds.textName)).setTypeface(null, 1);
            ((TextView)root.findViewById(ViewIds.textTitle)).setTypeface(null, 1);
            ((TextView)root.findViewById(ViewIds.textDate)).setTypeface(null, 1);
        }

        /**
         * Style 0 is NORMAL, which undoes makeBold on the same three fields.
         */
        public final void makeNormal() {
            View root = this.itemView;
            ((TextView)root.findViewById(ViewIds.textName)).setTypeface(null, 0);
            ((TextView)root.findViewById(ViewIds.textTitle)).setTypeface(null, 0);
            ((TextView)root.findViewById(ViewIds.textDate)).setTypeface(null, 0);
        }

        public MessageViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        /**
         * Maps each recipient to its short name for the joinToString call above; a single instance
         * is shared.
         */
        public static final class MessageNameSelector extends Lambda<CharSequence> implements Function1<UserViewModel, CharSequence> {
            public static final MessageAdapter.MessageViewHolder.MessageNameSelector INSTANCE;

            @Override
            public final CharSequence invoke(UserViewModel it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return (CharSequence)it.getShortName();
            }

            public MessageNameSelector() {
                super(1);
            }

            static {
                INSTANCE = new MessageAdapter.MessageViewHolder.MessageNameSelector();
            }
        }
    }

    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    public final class ErrorViewHolder extends RecyclerView.ViewHolder {

        /**
         * The listener is set on every bind and points the retry button at the adapter, which
         * forwards to the injected handler.
         */
        public final void bind() {
            View root = this.itemView;
            ((Button) root.findViewById(ViewIds.buttonRetry)).setOnClickListener((View view) -> {
               MessageAdapter.this.onRetry();
            });
        }

        public ErrorViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

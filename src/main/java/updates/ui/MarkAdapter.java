/*
 * Adapter delegate that draws a mark update: the date and lesson, an optional previous mark with
 * an arrow, and the current mark styled by its MarkStyle. A click on the mark opens a tooltip with
 * its text. Both the click listener and the visibility of the previous mark are set on every bind,
 * so a recycled holder shows nothing from the item it held before.
 */
package updates.ui;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.marks.model.MarkStyle;
import app.resources.ViewIds;
import app.text.SpannableTextUtils;
import app.view.util.ViewKt;
import app.viewmodel.UpdateViewModel;

import tooltipgravity.TooltipGravityDelegate;

import java.util.List;

import ru.tornetra.pridnestrovie.R;

import app.ui.marks.TooltipDelegate;
import app.ui.marks.TooltipType;

import app.mvp.views.TooltipView;
import androidx.core.content.ContextCompat;
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

public final class MarkAdapter extends AbsListItemAdapterDelegate<UpdateViewModel.UpdateMarkViewModel, UpdateViewModel, MarkAdapter.MarkViewHolder> implements TooltipView {
    public final TooltipGravityDelegate tooltipGravityDelegate;
    public final TooltipDelegate tooltipDelegate;

    public MarkAdapter(TooltipDelegate tooltipDelegate, TooltipGravityDelegate tooltipGravityDelegate) {
        this.tooltipGravityDelegate = tooltipGravityDelegate;
        this.tooltipDelegate = tooltipDelegate;
    }

    @Override
    public void showTooltip(View anchor, SpannableStringBuilder text, boolean showArrow, TooltipType tooltipType) {
        this.tooltipDelegate.showTooltip(anchor, text, showArrow, tooltipType);
    }

    @Override
    public boolean isForViewType(UpdateViewModel item, List<UpdateViewModel> items, int position) {
        return item instanceof UpdateViewModel.UpdateMarkViewModel;
    }

    @Override
    public void onBindViewHolder(UpdateViewModel.UpdateMarkViewModel item, MarkViewHolder viewHolder, List<Object> payloads) {
        viewHolder.bind(item);
    }

    @Override
    public MarkViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MarkViewHolder(ViewKt.inflate(parent, R.layout.item_update_mark, false));
    }

    public final class MarkViewHolder extends RecyclerView.ViewHolder {

        public MarkViewHolder(View view) {
            super(view);
        }

        public final void bind(final UpdateViewModel.UpdateMarkViewModel updateMarkViewModel) {
            final MarkAdapter markAdapter = MarkAdapter.this;
            View view = itemView;
            ((TextView)view.findViewById(ViewIds.textDate)).setText(updateMarkViewModel.getDate());
            ((TextView)view.findViewById(ViewIds.textLesson)).setText(updateMarkViewModel.getLessonName());
            // When there is no previous mark, the old text stays on a recycled view, but the view
            // is made invisible further down.
            String prevMark = updateMarkViewModel.getPrevMark();
            if (prevMark != null) {
                ((TextView)view.findViewById(ViewIds.textPrevMark)).setText(prevMark);
            }
            MarkStyle prevMarkType = updateMarkViewModel.getPrevMarkType();
            if (prevMarkType != null) {
                ((TextView)view.findViewById(ViewIds.textPrevMark)).setTextColor(ContextCompat.getColor(view.getContext(), prevMarkType.getTextColorRes()));
            }
            TextView textMark = (TextView)view.findViewById(ViewIds.textMark);
            textMark.setText(updateMarkViewModel.getMark());
            textMark.setTextColor(ContextCompat.getColor(textMark.getContext(), updateMarkViewModel.getMarkType().getTextColorRes()));
            textMark.setBackgroundResource(updateMarkViewModel.getMarkType().getBackgroundRes());
            // Combines the title, lesson comment and comment into one text. An empty result means
            // there is nothing to show in a tooltip.
            final SpannableStringBuilder headerText = SpannableTextUtils.buildHeaderText(updateMarkViewModel.getTitle(), updateMarkViewModel.getLessonComment(), updateMarkViewModel.getComment());
            // the tooltip is only shown when there is something to show
            if (headerText.length() > 0) {
                // The tooltip is anchored on the whole row. At click time the gravity delegate
                // decides whether it goes above the row, and its colour type comes from the mark
                // type.
                textMark.setOnClickListener(view2 -> {
                    View itemView = this.itemView;
                    TooltipGravityDelegate tooltipGravityDelegate = markAdapter.tooltipGravityDelegate;
                    View itemView2 = this.itemView;
                    markAdapter.showTooltip(itemView, headerText, tooltipGravityDelegate.isTooltipAbove(itemView2), TooltipType.Companion.fromMarkType(updateMarkViewModel.getMarkType()));
                });
            } else {
                // Clears any listener left from a previous item on this recycled holder.
                textMark.setOnClickListener(null);
            }
            // The mark type supplies the end drawable, the comment icon.
            textMark.setCompoundDrawablesWithIntrinsicBounds(0, 0, updateMarkViewModel.getMarkType().getCommentIconRes(), 0);
            int dp8 = (int)textMark.getContext().getResources().getDimension(R.dimen.margin_small);
            int dp12 = (int)textMark.getContext().getResources().getDimension(R.dimen.margin_12dp);
            CharSequence comment = updateMarkViewModel.getComment();
            boolean hasComment = comment != null && comment.length() != 0;
            // getDimension returns pixels as a float, and the cast cuts off the fraction. With a
            // non-empty comment the padding is dp12 at the start and end and dp8 at the top and
            // bottom. Without a comment the start padding is 0.
            textMark.setPadding(hasComment ? dp12 : 0, dp8, dp12, dp8);
            ImageView imageView = (ImageView)view.findViewById(ViewIds.imageArrow);
            // Invisible rather than gone, so the mark keeps its place in the layout whether or not
            // a previous mark exists.
            ViewKt.setVisibleOrInvisible(imageView, updateMarkViewModel.getPrevMark() != null);
            TextView constructor3 = (TextView)view.findViewById(ViewIds.textPrevMark);
            ViewKt.setVisibleOrInvisible(constructor3, updateMarkViewModel.getPrevMark() != null);
        }
    }
}

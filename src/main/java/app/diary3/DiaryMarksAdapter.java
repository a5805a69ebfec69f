/*
 * Binds a list of mark view models to RecyclerView rows and shows a tooltip when a mark with
 * header text is tapped. The list lives in a RecyclerListDelegate and is reached through getItems
 * and setItems with the property descriptor in itemsProperties; getItemCount and onBindViewHolder
 * both read it. Each row is inflated from item_diary_mark and filled by MarkViewHolder.bindMark,
 * which styles the mark text from its mark type. It attaches a click listener only when the title
 * and comments give non-empty text. A click goes through onMarkClick to the adapter's showTooltip,
 * which hands it to the TooltipDelegate, and the TooltipGravityDelegate decides whether the
 * tooltip opens above the row.
 */
package app.diary3;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.groups.RecyclerListDelegate;

import app.marks.model.MarkViewModel;

import app.mvp.views.TooltipView;

import app.resources.ViewIds;

import app.text.SpannableTextUtils;

import app.ui.marks.TooltipDelegate;
import tooltipgravity.TooltipGravityDelegate;
import app.ui.marks.TooltipType;

import app.util2.DoubleFormatterKt;

import app.view.util.ViewKt;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ru.tornetra.pridnestrovie.R;

public final class DiaryMarksAdapter extends RecyclerView.Adapter<DiaryMarksAdapter.MarkViewHolder> implements TooltipView {

    /**
     * Decides, for a row view, whether the tooltip opens above it; onMarkClick passes that answer
     * as the inverseTheme argument of showTooltip.
     */
    public final TooltipGravityDelegate tooltipGravityDelegate;
    /**
     * Receives every showTooltip call made through this adapter.
     */
    public final TooltipDelegate tooltipDelegate;
    /**
     * Holds the list behind getItems and setItems, and is built with this adapter as its owner.
     */
    public final RecyclerListDelegate<DiaryMarksAdapter, MarkViewModel> itemsDelegate;

    public DiaryMarksAdapter(TooltipDelegate tooltipDelegate, TooltipGravityDelegate tooltipGravityDelegate) {
        super();

        this.tooltipGravityDelegate = tooltipGravityDelegate;
        this.tooltipDelegate = tooltipDelegate;
        this.itemsDelegate = new RecyclerListDelegate<>(this);
    }

    /**
     * Reads the list through the delegate on each call, so getItemCount and onBindViewHolder
     * always see the list most recently set.
     */
    public final List<MarkViewModel> getItems() {
        return itemsDelegate.getValue(this, itemsProperties[0]);
    }

    @Override
    public MarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A fresh item_diary_mark row is inflated for each holder the RecyclerView requests.
        View context = ViewKt.inflate$default(parent, R.layout.item_diary_mark, false, 2, null);
        MarkViewHolder markViewHolder = new MarkViewHolder(context);
        return markViewHolder;
    }

    @Override
    public void onBindViewHolder(MarkViewHolder holder, int position) {
        // position comes from the RecyclerView and must be below getItemCount().
        holder.bindMark(getItems().get(position));
    }

    public final void setItems(List<MarkViewModel> list) {
        itemsDelegate.setValue(this, itemsProperties[0], list);
    }

    @Override
    public void showTooltip(View view, SpannableStringBuilder builder, boolean inverseTheme, TooltipType tooltipType) {
        tooltipDelegate.showTooltip(view, builder, inverseTheme, tooltipType);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public final class MarkViewHolder extends RecyclerView.ViewHolder {

        public MarkViewHolder(View view) {
            super(view);
        }

        public final void bindMark(MarkViewModel markViewModel) {
            DiaryMarksAdapter diaryMarksAdapter = DiaryMarksAdapter.this;
            TextView textView = itemView.findViewById(ViewIds.textMark);

            textView.setBackgroundResource(markViewModel.getMarkType().getBackgroundRes());
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), markViewModel.getMarkType().getTextColorRes()));
            // An empty value is shown as an empty string; otherwise uppercased or combined with its weight
            CharSequence markText = markViewModel.getValue().length() > 0 ? null : "";
            // With a non-empty value and no weight, the value is uppercased with Locale.ROOT, so
            // "a" becomes "A" whatever the device locale. With a weight, SpannableTextUtils gets
            // the value, the weight formatted by formatDoubleTrimmed and the view's current text
            // size.
            if (markText == null) {
                markText = markViewModel.getWeight() == null ? markViewModel.getValue().toUpperCase(Locale.ROOT) : SpannableTextUtils.formatMarkWeight(markViewModel.getValue(), DoubleFormatterKt.formatDoubleTrimmed(markViewModel.getWeight()), textView.getTextSize());
            }
            textView.setText(markText);
            // The mark type's comment icon goes on the end side, and the zeros leave the other
            // three sides without a drawable.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, markViewModel.getMarkType().getCommentIconRes(), 0);

            // The header joins the title, lesson comment and comment; an empty result means a
            // tooltip would have nothing to show.
            SpannableStringBuilder spannableStringBuilder = SpannableTextUtils.buildHeaderText(markViewModel.getTitle(), markViewModel.getLessonComment(), markViewModel.getComment());

            SpannableStringBuilder headerText = spannableStringBuilder.length() > 0 ? spannableStringBuilder : null;
            // Any listener from a previous bind on a recycled holder is cleared before returning
            // early.
            if (headerText == null) {
                textView.setOnClickListener(null);
                return;
            }
            // The listener captures this bind's header and model, so a holder rebound to another
            // mark gets a new listener with the new values.
            textView.setOnClickListener(view -> onMarkClick(diaryMarksAdapter, this, headerText, markViewModel, view));
        }

        /**
         * The tooltip is anchored to the whole row rather than the text view, and its type is
         * derived from the mark type.
         */
        public static final void onMarkClick(DiaryMarksAdapter diaryMarksAdapter, MarkViewHolder markViewHolder, SpannableStringBuilder spannableStringBuilder, MarkViewModel markViewModel, View view) {
            diaryMarksAdapter.showTooltip(markViewHolder.itemView, spannableStringBuilder, diaryMarksAdapter.tooltipGravityDelegate.isTooltipAbove(markViewHolder.itemView), TooltipType.Companion.fromMarkType(markViewModel.getMarkType()));
        }
    }

    /**
     * The single descriptor for the items property, which both getItems and setItems pass to the
     * delegate.
     */
    public static final KProperty<Object>[] itemsProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(DiaryMarksAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
}

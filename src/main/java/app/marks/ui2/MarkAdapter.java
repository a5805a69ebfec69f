/*
 * Shows a lesson's marks as grid cells, each styled from the mark's MarkStyle. Binding fills in
 * the date and value, adds the weight when it is above 1, sets the colours and the comment icon,
 * and when there is header text attaches a click handler. That handler shows the header text as a
 * tooltip. As a TooltipView the adapter forwards showTooltip to its TooltipDelegate, while
 * TooltipGravityDelegate decides whether the tooltip goes above the tapped cell.
 */
package app.marks.ui2;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.groups.RecyclerListDelegate;

import app.marks.model.MarkViewModel;

import app.resources.ViewIds;

import app.text.SpannableTextUtils;

import app.util2.DoubleFormatterKt;

import app.view.util.ViewKt;

import app.mvp.views.TooltipView;

import app.ui.marks.TooltipDelegate;
import app.ui.marks.TooltipType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import tooltipgravity.TooltipGravityDelegate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.tornetra.pridnestrovie.R;

public final class MarkAdapter extends RecyclerView.Adapter<MarkAdapter.MarkViewHolder> implements TooltipView {

  @NotNull
  public final TooltipGravityDelegate tooltipGravityDelegate;

  @NotNull
  public final TooltipDelegate tooltip;

  /**
   * Stores the marks list, and setMarks replaces it through this delegate.
   */
  public final RecyclerListDelegate marks$delegate;

  /**
   * Describes the marks property for the delegate; it has a single entry, at index 0.
   */
  public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(MarkAdapter.class, "marks", "getMarks()Ljava/util/List;", 0))};

  public MarkAdapter(@NotNull TooltipDelegate tooltip, @NotNull TooltipGravityDelegate tooltipGravityDelegate) {
    this.tooltipGravityDelegate = tooltipGravityDelegate;
    this.tooltip = tooltip;
    this.marks$delegate = new RecyclerListDelegate(this);
  }

  public final List<MarkViewModel> getMarks() {
    return (List) this.marks$delegate.getValue(this, $$delegatedProperties[0]);
  }

  @Override
  public void onBindViewHolder(@NotNull MarkViewHolder holder, int position) {
    holder.bindMark((MarkViewModel) this.getMarks().get(position));
  }

  @NotNull
  @Override
  public MarkViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    // Inflates one mark cell against parent.
    return new MarkViewHolder(ViewKt.inflate$default(parent, R.layout.item_mark, false, 2, null));
  }

  public final void setMarks(@NotNull List<MarkViewModel> value) {
    this.marks$delegate.setValue(this, $$delegatedProperties[0], value);
  }

  @Override
  public int getItemCount() {
    return this.getMarks().size();
  }

  // Accessor used by the view holder's click handler.
  public static final TooltipGravityDelegate access$getTooltipGravityDelegate(MarkAdapter adapter) {
    return adapter.tooltipGravityDelegate;
  }

  @Override
  public void showTooltip(@NotNull final View view, @NotNull final SpannableStringBuilder text, boolean isAbove, @NotNull TooltipType tooltipType) {
    // Forwards the call unchanged; the adapter keeps no tooltip state of its own.
    tooltip.showTooltip(view, text, isAbove, tooltipType);
  }

  public final class MarkViewHolder extends RecyclerView.ViewHolder {
    public MarkViewHolder(@NotNull View view) {
      super(view);
    }

    // Shows the mark's header text as a tooltip anchored to the clicked item.
    public static final void onItemClick(final MarkAdapter this$0, final MarkAdapter.MarkViewHolder this$1, final SpannableStringBuilder $text, final MarkViewModel $mark, View it) {
      // The tapped cell is both the tooltip's view and the anchor for the above-or-below check, so
      // the tooltip is placed next to that cell. The tooltip type follows the mark's MarkStyle.
      View itemView = this$1.itemView;
      TooltipGravityDelegate gravityDelegate = access$getTooltipGravityDelegate(this$0);
      View anchor = this$1.itemView;
      this$0.showTooltip(itemView, $text, gravityDelegate.isTooltipAbove(anchor), TooltipType.Companion.fromMarkType($mark.getMarkType()));
    }

    @Nullable
    public final Unit bindMark(@NotNull final MarkViewModel mark) {
      // Every view property is set again on each bind, so a recycled cell keeps nothing from its
      // previous mark.
      View $this$bindMark$iv = this.itemView;
      MarkAdapter this$0 = MarkAdapter.this;
      ((ConstraintLayout)$this$bindMark$iv.findViewById(ViewIds.layoutMark)).setBackgroundResource(mark.getMarkType().getBackgroundRes());
      ((TextView)$this$bindMark$iv.findViewById(ViewIds.textDate)).setTextColor(ContextCompat.getColor(this.itemView.getContext(), mark.getMarkType().getTextColorRes()));
      ((TextView)$this$bindMark$iv.findViewById(ViewIds.textMark)).setTextColor(ContextCompat.getColor(this.itemView.getContext(), mark.getMarkType().getTextColorRes()));
      ((TextView)$this$bindMark$iv.findViewById(ViewIds.textDate)).setText(mark.getDateShort());
      ((TextView)$this$bindMark$iv.findViewById(ViewIds.textMark)).setText((mark.getWeight() != null && !(mark.getWeight() <= 1.0))
          ? SpannableTextUtils.formatMarkWeight(mark.getValue(), DoubleFormatterKt.formatDoubleTrimmed(mark.getWeight()), ((TextView)$this$bindMark$iv.findViewById(ViewIds.textMark)).getTextSize()) : mark.getValue());
      ((TextView)$this$bindMark$iv.findViewById(ViewIds.textMark)).setCompoundDrawablesWithIntrinsicBounds(0, 0, mark.getMarkType().getCommentIconRes(), 0);
      // The header combines title, lesson comment and mark comment, and its length decides whether
      // the cell reacts to taps.
      final SpannableStringBuilder headerText = SpannableTextUtils.buildHeaderText(mark.getTitle(), mark.getLessonComment(), mark.getComment());
      // An empty header attaches no listener and clears the one a recycled view kept from its
      // previous mark.
      if (headerText.length() > 0) {
        // The listener captures this bind's header and mark. The method returns Unit.INSTANCE when
        // it attaches a listener and null when it does not.
        $this$bindMark$iv.setOnClickListener(view -> onItemClick(this$0, this, headerText, mark, view));
        return Unit.INSTANCE;
      }
      $this$bindMark$iv.setOnClickListener(null);
      return null;
    }
  }

}

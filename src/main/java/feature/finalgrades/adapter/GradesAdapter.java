/*
 * RecyclerView adapter that lists final grades as cells. Each cell shows a grade's title with the
 * background, text colour and comment icon taken from its display model. setGrades replaces the
 * whole list and redraws every row. Tapping a row whose grade has header text (title, lesson
 * comment and comment of its GradeEntity) shows that text as a tooltip. The adapter itself acts as
 * the TooltipView and forwards to the injected TooltipDelegate, while TooltipGravityDelegate
 * decides whether the tooltip opens above the row.
 */
package feature.finalgrades.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.diary.entity.GradeEntity;
import app.mvp.views.TooltipView;
import app.resources.ViewIds;
import app.text.SpannableTextUtils;
import app.viewmodel.GradeViewModel;

import app.ui.marks.TooltipDelegate;
import app.ui.marks.TooltipType;
import tooltipgravity.TooltipGravityDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.tornetra.pridnestrovie.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class GradesAdapter extends RecyclerView.Adapter<GradesAdapter.GradeViewHolder> implements TooltipView {
    /**
     * The adapter's own copy of the data: setGrades copies elements into it, so later changes to
     * the caller's collection do not reach the rows. Positions index it directly.
     */
    public final List<GradeViewModel> grades;
    public final TooltipDelegate tooltipView;
    public final TooltipGravityDelegate tooltipGravityDelegate;

    public GradesAdapter(TooltipDelegate tooltipView, TooltipGravityDelegate tooltipGravityDelegate) {
        Intrinsics.checkNotNullParameter(tooltipView, "tooltipView");
        Intrinsics.checkNotNullParameter(tooltipGravityDelegate, "tooltipGravityDelegate");
        this.tooltipGravityDelegate = tooltipGravityDelegate;
        this.grades = new ArrayList();
        this.tooltipView = tooltipView;
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(grades.get(i));
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.final_grades_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new GradeViewHolder(view);
    }

    /**
     * Clears and refills the existing list in place, then notifyDataSetChanged rebinds every row.
     * An empty collection leaves no rows. Example: passing 3 grades after 5 makes getItemCount
     * return 3.
     */
    public final void setGrades(Collection<GradeViewModel> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        grades.clear();
        grades.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * TooltipView implementation that passes straight to the delegate. The row click handler
     * reaches it through TooltipViewDefaults.showTooltipWithDefaults, with this adapter as the
     * view.
     */
    @Override // app.mvp.views.TooltipView
    public void showTooltip(View view, SpannableStringBuilder text, boolean canSelectText, TooltipType tooltipType) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(tooltipType, "tooltipType");
        tooltipView.showTooltip(view, text, canSelectText, tooltipType);
    }

    @Override
    public int getItemCount() {
        return grades.size();
    }

    public final class GradeViewHolder extends RecyclerView.ViewHolder {
        public GradeViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Click handler body. It anchors the tooltip to the whole row and asks
         * TooltipGravityDelegate, from that row view, whether the tooltip goes above it.
         */
        public static final void onGradeClick$lambda$1(GradesAdapter this$0, GradeViewHolder this$1, SpannableStringBuilder text, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            Intrinsics.checkNotNullParameter(text, "$text");
            View itemView = this$1.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TooltipGravityDelegate tooltipGravityDelegate = this$0.tooltipGravityDelegate;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TooltipView.TooltipViewDefaults.showTooltipWithDefaults(this$0, itemView, text, tooltipGravityDelegate.isTooltipAbove(itemView), null, 8, null);
        }

        /**
         * Colours, background and icon come from toDisplayModel, which is called once for each
         * property. The tooltip text comes from the GradeEntity, and each of its three parts is
         * null when the view model has no entity.
         */
        public final void bind(GradeViewModel gradeViewModel) {
            Intrinsics.checkNotNullParameter(gradeViewModel, "gradeViewModel");
            View itemView = this.itemView;
            final GradesAdapter gradesAdapter = GradesAdapter.this;
            ((FrameLayout) itemView.findViewById(ViewIds.container)).setBackgroundResource(gradeViewModel.toDisplayModel().getBackgroundRes());
            ((TextView) itemView.findViewById(ViewIds.tvValue)).setText(gradeViewModel.getTitle());
            ((TextView) itemView.findViewById(ViewIds.tvValue)).setTextColor(ContextCompat.getColor(itemView.getContext(), gradeViewModel.toDisplayModel().getTextColorRes()));
            ((TextView) itemView.findViewById(ViewIds.tvValue)).setCompoundDrawablesWithIntrinsicBounds(0, 0, gradeViewModel.toDisplayModel().getCommentIconRes(), 0);
            GradeEntity gradeEntity = gradeViewModel.getGrade();
            SpannableStringBuilder spannableText = SpannableTextUtils.buildHeaderText(
                    gradeEntity == null ? null : gradeEntity.getTitle(),
                    gradeEntity == null ? null : gradeEntity.getLessonComment(),
                    gradeEntity == null ? null : gradeEntity.getComment()
            );
            // A builder of length zero counts as no tooltip text. When nonEmptyText is set it is
            // the same object as spannableText, which the listener captures.
            SpannableStringBuilder nonEmptyText = spannableText.length() > 0 ? spannableText : null;
            // A recycled row drops the listener from its earlier grade when the new grade has no
            // text, because it is cleared here.
            if (nonEmptyText != null) {
                final GradeViewHolder holder = this;
                // The lambda keeps this row's text from bind time. Rebinding always sets or clears
                // the listener, so a recycled row never shows an earlier grade's text.
                itemView.setOnClickListener(view -> onGradeClick$lambda$1(gradesAdapter, holder, spannableText, view));
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }
}

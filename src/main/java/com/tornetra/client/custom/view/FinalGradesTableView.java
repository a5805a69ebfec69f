package com.tornetra.client.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.ui.marks.TooltipDelegate;
import app.viewmodel.FinalGradesTableViewModel;

import feature.finalgrades.adapter.GradesAdapter;
import feature.finalgrades.adapter.HeaderAdapter;
import feature.finalgrades.adapter.TitleAdapter;

import kotlin.jvm.internal.Intrinsics;

import ru.tornetra.pridnestrovie.R;

import tooltipgravity.TooltipGravityDelegate;

/**
 * The final grades table: the periods across the top (rvPeriods), the subjects down the side
 * (rvSubjects) and one cell per subject and period (rvGrades, row by row with one column per
 * period).
 */
public final class FinalGradesTableView extends LinearLayout {
    public final HeaderAdapter headerAdapter = new HeaderAdapter();
    public final TitleAdapter titleAdapter = new TitleAdapter();
    /**
     * Built in setToolTipGravityDelegate, because the adapter takes the gravity delegate in its
     * constructor.
     */
    public GradesAdapter gradesAdapter;

    public FinalGradesTableView(Context context) {
        this(context, null);
    }

    public FinalGradesTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(VERTICAL);
        // Inflating into this view makes the three lists its children, which the getters below
        // find by id.
        inflate(context, R.layout.view_final_grades_table, this);
        // The periods list gets its layout manager only in bindViewModel, once the number of
        // periods is known.
        getPeriodsView().setAdapter(this.headerAdapter);
        RecyclerView subjects = getSubjectsView();
        subjects.setLayoutManager(new LinearLayoutManager(context));
        subjects.setAdapter(this.titleAdapter);
    }

    public final RecyclerView getPeriodsView() {
        // The view is looked up on every call, not cached.
        return (RecyclerView) findViewById(ViewIds.rvPeriods);
    }

    public final RecyclerView getSubjectsView() {
        return (RecyclerView) findViewById(ViewIds.rvSubjects);
    }

    public final RecyclerView getGradesView() {
        return (RecyclerView) findViewById(ViewIds.rvGrades);
    }

    public final void setToolTipGravityDelegate(TooltipGravityDelegate delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.gradesAdapter = new GradesAdapter(new TooltipDelegate(getContext()), delegate);
        getGradesView().setAdapter(this.gradesAdapter);
    }

    /**
     * The header and the grid get one column per period (at least one), so each cell stands under
     * its period.
     */
    public final void bindViewModel(FinalGradesTableViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // For example, 4 periods give 4 columns, and no periods still give 1, because
        // GridLayoutManager rejects a span count below 1.
        int spanCount = Math.max(1, viewModel.getPeriods().size());
        getPeriodsView().setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        getGradesView().setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        this.headerAdapter.setHeaders(viewModel.getPeriods());
        this.titleAdapter.setTitles(viewModel.getSubjects());
        // setToolTipGravityDelegate must have run first, because gradesAdapter is built there.
        // Without it this line throws NullPointerException.
        this.gradesAdapter.setGrades(viewModel.getGrades());
    }

    /**
     * True while no grades are bound.
     */
    public final boolean getEmptyState() {
        GradesAdapter adapter = this.gradesAdapter;
        // Before setToolTipGravityDelegate has run there is no adapter, which counts as empty.
        return adapter == null || adapter.getItemCount() == 0;
    }
}

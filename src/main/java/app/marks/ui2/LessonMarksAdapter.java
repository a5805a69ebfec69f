/*
 * Shows one row per lesson. Each row has the lesson name, the average on its band background, and
 * a four-column grid of marks driven by its own MarkAdapter. The lessons list is held by a
 * RecyclerListDelegate built around this adapter, and all reads and writes go through getLessons
 * and setLessons. The two tooltip helpers given to the constructor are passed on to every nested
 * marks adapter, so taps in any grid share them.
 */
package app.marks.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.groups.RecyclerListDelegate;

import app.marks.model.AverageType;
import app.marks.model.LessonMarksViewModel;

import app.resources.ViewIds;

import app.view.util.ViewKt;

import app.ui.marks.TooltipDelegate;

import java.util.List;

import tooltipgravity.TooltipGravityDelegate;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import ru.tornetra.pridnestrovie.R;

public final class LessonMarksAdapter extends RecyclerView.Adapter<LessonMarksAdapter.LessonViewHolder> {

  @NotNull
  public final TooltipDelegate tooltip;

  @NotNull
  public final TooltipGravityDelegate tooltipGravityDelegate;
  /**
   * Stores the lessons list; it receives this adapter when it is constructed.
   */
  public final RecyclerListDelegate lessons$delegate;

  /**
   * Describes the lessons property for the delegate's getValue and setValue; it has a single
   * entry, at index 0.
   */
  public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(LessonMarksAdapter.class, "lessons", "getLessons()Ljava/util/List;", 0))};

  public LessonMarksAdapter(@NotNull TooltipDelegate tooltip, @NotNull TooltipGravityDelegate tooltipGravityDelegate) {
    this.tooltip = tooltip;
    this.tooltipGravityDelegate = tooltipGravityDelegate;
    this.lessons$delegate = new RecyclerListDelegate(this);
  }

  public final List<LessonMarksViewModel> getLessons() {
    return (List) this.lessons$delegate.getValue(this, $$delegatedProperties[0]);
  }

  @Override
  public void onBindViewHolder(@NotNull LessonViewHolder holder, int position) {
    // position comes from the range given by getItemCount, which reads the same list.
    holder.bindLesson((LessonMarksViewModel) this.getLessons().get(position));
  }

  @NotNull
  @Override
  public LessonViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    // Inflates the lesson row layout against parent, which supplies the layout parameters.
    return new LessonViewHolder(ViewKt.inflate$default(parent, R.layout.item_lesson_marks, false, 2, null));
  }

  public final void setLessons(@NotNull List<LessonMarksViewModel> value) {
    this.lessons$delegate.setValue(this, $$delegatedProperties[0], value);
  }

  @Override
  public int getItemCount() {
    return this.getLessons().size();
  }

  // Accessors used by the view holder to hand the tooltip helpers to the nested marks adapter.
  public static final TooltipDelegate access$getTooltip(LessonMarksAdapter adapter) {
    return adapter.tooltip;
  }

  public static final TooltipGravityDelegate access$getTooltipGravityDelegate(LessonMarksAdapter adapter) {
    return adapter.tooltipGravityDelegate;
  }

  public final class LessonViewHolder extends RecyclerView.ViewHolder {

    public LessonViewHolder(@NotNull View view) {
      super(view);
    }

    public final void bindLesson(@NotNull LessonMarksViewModel lesson) {
      View $this$bindLesson$iv = this.itemView;
      LessonMarksAdapter adapter = LessonMarksAdapter.this;
      TextView textAverage = (TextView) $this$bindLesson$iv.findViewById(ViewIds.textAverage);
      // Setting the background on every bind replaces whatever a recycled row showed.
      // MARK_UNKNOWN's resource 0 clears it.
      textAverage.setBackgroundResource(lesson.getAverageType().getBackgroundRes());
      ((TextView) $this$bindLesson$iv.findViewById(ViewIds.textLessonName)).setText(lesson.getName());
      ((TextView) $this$bindLesson$iv.findViewById(ViewIds.textAverage)).setText(lesson.getAverageType() != AverageType.MARK_UNKNOWN ? lesson.getAverage() : "");
      RecyclerView recyclerView = (RecyclerView) $this$bindLesson$iv.findViewById(ViewIds.recyclerMarks);
      // Every bind creates a new four-column GridLayoutManager and a new MarkAdapter, so nested
      // grids never share an adapter between rows. The marks are set before the adapter is
      // attached.
      recyclerView.setLayoutManager((new GridLayoutManager(this.itemView.getContext(), 4)));
      MarkAdapter marksAdapter = new MarkAdapter(access$getTooltip(adapter), access$getTooltipGravityDelegate(adapter));
      marksAdapter.setMarks(lesson.getMarks());
      recyclerView.setAdapter(marksAdapter);
    }
  }
}

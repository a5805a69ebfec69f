/*
 * Renders each LessonViewModel in a list of DisplayableItem as a schedule row, and other item
 * types are left to other delegates. For each lesson, binding writes the number, name, room,
 * rings, group and teacher, and topic. The topic and its comment icon are shown only when the
 * topic is non-empty.
 */
package app.schedule.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.appointment.DisplayableItem;

import app.resources.ViewIds;

import app.view.util.ViewKt;

import app.viewmodel2.LessonViewModel;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.tornetra.pridnestrovie.R;

public final class ScheduleAdapter extends AbsListItemAdapterDelegate<LessonViewModel, DisplayableItem, ScheduleAdapter.ScheduleViewHolder> {

  @Override
  public boolean isForViewType(@NotNull DisplayableItem item, @NotNull List<DisplayableItem> items, int position) {
    // Returns false for anything other than a LessonViewModel, so this delegate is never asked to
    // bind other items.
    return item instanceof LessonViewModel;
  }

  @Override
  public void onBindViewHolder(@NotNull LessonViewModel item, @NotNull ScheduleViewHolder viewHolder, @NotNull List<Object> payloads) {
    // Payloads are ignored; every bind rewrites all fields of the row.
    viewHolder.bindItem(item);
  }

  @Override
  public ScheduleViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
    return new ScheduleViewHolder(ViewKt.inflate$default(parent, R.layout.item_lesson_schedule, false, 2, null));
  }

  public final class ScheduleViewHolder extends RecyclerView.ViewHolder {
    public ScheduleViewHolder(@NotNull View itemView) {
      super(itemView);
    }

    public final void bindItem(@NotNull LessonViewModel model) {
      View root = this.itemView;
      TextView textView = (TextView)root.findViewById(ViewIds.scheduleSubjNum);
      // == binds tighter than ^, so the expression is (length == 0) ^ true, which means non-empty.
      // An empty number is hidden through setVisibleOrInvisible, unlike the topic, which uses
      // setVisibleOrGone.
      ViewKt.setVisibleOrInvisible(textView, model.getSubjectNumber().length() == 0 ^ true);
      textView = (TextView)root.findViewById(ViewIds.scheduleSubjNum);
      // The text is set even when the field is hidden.
      textView.setText(model.getSubjectNumber());
      textView = (TextView)root.findViewById(ViewIds.scheduleSubjName);
      textView.setText(model.getSubjectName());
      textView = (TextView)root.findViewById(ViewIds.scheduleSubjRoom);
      textView.setText(model.getRoom());
      textView = (TextView)root.findViewById(ViewIds.scheduleSubjRings);
      textView.setText(model.getRings());
      textView = (TextView)root.findViewById(ViewIds.scheduleSubjGroupAndTeacher);
      textView.setText(model.getGroupAndTeacher());
      ImageView imageComment = (ImageView)root.findViewById(ViewIds.imageComment);
      // The comment icon and the topic text share one condition, so they appear together or not at
      // all.
      ViewKt.setVisibleOrGone(imageComment, model.getSubjectTopic().length() == 0 ^ true);
      textView = (TextView)root.findViewById(ViewIds.scheduleSubjTopic);
      ViewKt.setVisibleOrGone(textView, model.getSubjectTopic().length() == 0 ^ true);
      textView = (TextView)root.findViewById(ViewIds.scheduleSubjTopic);
      textView.setText(model.getSubjectTopic());
    }
  }
}

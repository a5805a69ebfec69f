/*
 * Feeds a list of diary rows to a RecyclerView through adapter delegates: the constructor
 * registers a delegate for each row kind and passes the click and tooltip callbacks to the
 * homework and marks delegates, and updateItems swaps in a new list.
 */
package app.diary2;

import app.diary.adapters.DayAdapter;
import app.diary.adapters.HolidayAdapter;
import app.diary.adapters.HomeworkAdapter;
import app.diary.adapters.LessonInfoAdapter;
import app.diary.adapters.MarksAdapter;
import app.diary.adapters.TopicAdapter;
import app.diary.adapters.VacationAdapter;

import app.files.FileAdapter;

import com.tornetra.client.model.diary.DiaryViewType;

import app.ui.marks.TooltipDelegate;

import tooltipgravity.TooltipGravityDelegate;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

public final class DiaryAdapter extends ListDelegationAdapter<List<DiaryViewType>> {

    public DiaryAdapter(
            FileAdapter.OnFileClickListener fileClickListener,
            HomeworkAdapter.OnHomeworkClickListener homeworkClickListener,
            TooltipDelegate tooltipDelegate,
            TooltipGravityDelegate tooltipGravityDelegate
    ) {
        // The delegates manager checks delegates in the order they were added, so if two accept
        // the same row the earlier one renders it.
        super();
        // One delegate per kind of diary row.
        delegatesManager.addDelegate(new DayAdapter())
                .addDelegate(new VacationAdapter())
                .addDelegate(new HolidayAdapter())
                .addDelegate(new LessonInfoAdapter())
                .addDelegate(new TopicAdapter())
                .addDelegate(new HomeworkAdapter(fileClickListener, homeworkClickListener))
                .addDelegate(new MarksAdapter(tooltipDelegate, tooltipGravityDelegate));
    }

    /**
     * Replaces the whole list and signals a full change with no diffing, so every visible row is
     * rebound and no item animations run.
     */
    public void updateItems(List<DiaryViewType> newItems) {
        super.setItems(newItems);
        notifyDataSetChanged();
    }
}

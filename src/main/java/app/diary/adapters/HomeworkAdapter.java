/*
 * Renders the homework rows of the diary list. A bound holder shows the homework text and sends a
 * tap on the whole row to the homework listener. It fills a nested, flex-wrapped list with the
 * homework's files and resources, or hides that list when there are none. Both listeners come in
 * through the constructor, and every holder of this delegate reads them through its outer
 * instance.
 */
package app.diary.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.client.model.diary.DiaryViewType;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

import app.files.FileAdapter;

import java.util.List;

import app.resources.ViewIds;

import ru.tornetra.pridnestrovie.R;

import app.view.util.ViewKt;

public final class HomeworkAdapter extends AbsListItemAdapterDelegate<DiaryViewType.Homework, DiaryViewType, HomeworkAdapter.HomeworkViewHolder> {
   /**
    * Handed to each nested file adapter so that taps on attachments reach the caller.
    */
   public final FileAdapter.OnFileClickListener fileClickListener;
   /**
    * Receives taps on a whole homework row, with the bound homework item as the argument.
    */
   public final HomeworkAdapter.OnHomeworkClickListener homeworkClickListener;

   public HomeworkAdapter(FileAdapter.OnFileClickListener fileClickListener, HomeworkAdapter.OnHomeworkClickListener onHomeworkClickListener) {
      super();
      this.fileClickListener = fileClickListener;
      this.homeworkClickListener = onHomeworkClickListener;
   }

   @Override
   public boolean isForViewType(DiaryViewType item, List<DiaryViewType> items, int position) {
      return item instanceof DiaryViewType.Homework;
   }

   @Override
   public void onBindViewHolder(DiaryViewType.Homework item, HomeworkAdapter.HomeworkViewHolder viewHolder, List<Object> payloads) {
      viewHolder.bind(item);
   }

   @Override
   public HomeworkAdapter.HomeworkViewHolder onCreateViewHolder(ViewGroup parent) {
      // Mask 2 makes the helper use false for attachToRoot, so the list attaches the row.
      return new HomeworkAdapter.HomeworkViewHolder(ViewKt.inflate$default(parent, R.layout.item_diary_homework, false, 2, null));
   }

   public final class HomeworkViewHolder extends RecyclerView.ViewHolder {
      public HomeworkViewHolder(View view) {
         super(view);
      }

      /**
       * Static helper called by the row's click lambda; the clicked view is passed in but not
       * used.
       */
      public static final void notifyHomeworkClick(HomeworkAdapter adapter, DiaryViewType.Homework homework, View view) {
         adapter.homeworkClickListener.onHomeworkClick(homework);
      }

      public final void bind(DiaryViewType.Homework homework) {
         View root = this.itemView;
         HomeworkAdapter adapter = HomeworkAdapter.this;
         ((TextView)root.findViewById(ViewIds.textHomework)).setText(homework.getText());
         // The lambda captures the homework being bound, and each bind replaces the previous
         // listener. A tap on a recycled row therefore reports the item it shows now.
         root.setOnClickListener(view -> notifyHomeworkClick(adapter, homework, view));
         RecyclerView recycler;
         // Each branch sets visibility explicitly, so a recycled holder that showed files before
         // hides the list for homework without any.
         if (!homework.getFilesAndResources().isEmpty()) {
            recycler = (RecyclerView)root.findViewById(ViewIds.recyclerFilesAndResources);
            ViewKt.setVisibleOrGone(recycler, true);
            // A new layout manager and a new file adapter are built on every bind that has files,
            // so nothing carries over from the item the holder showed before.
            recycler.setLayoutManager(new FlexboxLayoutManager(this.itemView.getContext()));
            FileAdapter fileAdapter = new FileAdapter(adapter.fileClickListener);
            fileAdapter.setItems(homework.getFilesAndResources());
            recycler.setAdapter(fileAdapter);
         } else {
            recycler = (RecyclerView)root.findViewById(ViewIds.recyclerFilesAndResources);
            ViewKt.setVisibleOrGone(recycler, false);
         }

      }
   }

   public interface OnHomeworkClickListener {
      void onHomeworkClick(DiaryViewType.Homework homework);
   }
}

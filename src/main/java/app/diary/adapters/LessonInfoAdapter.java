/*
 * Renders the lesson header rows of the diary list. A bound holder writes the lesson's number,
 * name and time into three text views. It shows a separator above the row unless the item is
 * marked as the first lesson.
 */
package app.diary.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.client.model.diary.DiaryViewType;
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

import java.util.List;

import app.resources.ViewIds;

import ru.tornetra.pridnestrovie.R;

import app.view.util.ViewKt;

public final class LessonInfoAdapter extends AbsListItemAdapterDelegate<DiaryViewType.LessonInfo, DiaryViewType, LessonInfoAdapter.LessonInfoViewHolder> {
   @Override
   public boolean isForViewType(DiaryViewType item, List<DiaryViewType> items, int position) {
      return item instanceof DiaryViewType.LessonInfo;
   }

   @Override
   public void onBindViewHolder(DiaryViewType.LessonInfo item, LessonInfoAdapter.LessonInfoViewHolder viewHolder, List<Object> payloads) {
      viewHolder.bind(item);
   }

   @Override
   public LessonInfoAdapter.LessonInfoViewHolder onCreateViewHolder(ViewGroup parent) {
      // Mask 2 makes the helper use false for attachToRoot.
      return new LessonInfoAdapter.LessonInfoViewHolder(ViewKt.inflate$default(parent, R.layout.item_diary_lesson_info, false, 2, null));
   }

   public final class LessonInfoViewHolder extends RecyclerView.ViewHolder {
      public LessonInfoViewHolder(View view) {
         super(view);
      }

      public final void bind(DiaryViewType.LessonInfo info) {
         View root = this.itemView;
         View separator = root.findViewById(ViewIds.separator);
         // XOR with true negates isFirst. The first lesson's separator is set to gone and takes no
         // space; every other lesson shows its separator. Setting visibility on each bind also
         // resets it when a holder is recycled between first and later lessons.
         ViewKt.setVisibleOrGone(separator, info.isFirst() ^ true);
         ((TextView)root.findViewById(ViewIds.textNum)).setText(info.getNum());
         ((TextView)root.findViewById(ViewIds.textName)).setText(info.getName());
         ((TextView)root.findViewById(ViewIds.textTime)).setText(info.getTime());
      }
   }
}

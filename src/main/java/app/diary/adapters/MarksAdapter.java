/*
 * Renders the marks row of the diary list. Each bound holder fills a nested, flex-wrapped list
 * with the item's marks through a newly created marks adapter. The two tooltip delegates given to
 * the constructor go to every such nested adapter, so all marks rows of this delegate share them.
 */
package app.diary.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.client.model.diary.DiaryViewType;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

import java.util.List;

import app.diary3.DiaryMarksAdapter;

import app.resources.ViewIds;

import ru.tornetra.pridnestrovie.R;

import app.ui.marks.TooltipDelegate;

import tooltipgravity.TooltipGravityDelegate;

import app.view.util.ViewKt;

public final class MarksAdapter extends AbsListItemAdapterDelegate<DiaryViewType.Marks, DiaryViewType, MarksAdapter.MarksViewHolder> {
   /**
    * Passed, together with the gravity delegate below, to each nested marks adapter created in
    * bind.
    */
   public final TooltipDelegate tooltipDelegate;
   public final TooltipGravityDelegate tooltipGravityDelegate;

   public MarksAdapter(TooltipDelegate tooltipDelegate, TooltipGravityDelegate tooltipGravityDelegate) {
      super();
      this.tooltipDelegate = tooltipDelegate;
      this.tooltipGravityDelegate = tooltipGravityDelegate;
   }

   @Override
   public boolean isForViewType(DiaryViewType item, List<DiaryViewType> items, int position) {
      return item instanceof DiaryViewType.Marks;
   }

   @Override
   public void onBindViewHolder(DiaryViewType.Marks item, MarksAdapter.MarksViewHolder viewHolder, List<Object> payloads) {
      viewHolder.bind(item);
   }

   @Override
   public MarksAdapter.MarksViewHolder onCreateViewHolder(ViewGroup parent) {
      // Mask 2 makes the helper use false for attachToRoot.
      return new MarksAdapter.MarksViewHolder(ViewKt.inflate$default(parent, R.layout.item_diary_marks, false, 2, null));
   }

   public final class MarksViewHolder extends RecyclerView.ViewHolder {
      public MarksViewHolder(View view) {
         super(view);
      }

      public final void bind(DiaryViewType.Marks marks) {
         View root = this.itemView;
         MarksAdapter adapter = MarksAdapter.this;
         RecyclerView recycler = (RecyclerView)root.findViewById(ViewIds.recyclerMarks);
         // The layout manager and adapter are replaced on every bind, so a recycled holder drops
         // the previous item's marks before it shows new ones.
         recycler.setLayoutManager(new FlexboxLayoutManager(this.itemView.getContext()));
         DiaryMarksAdapter marksAdapter = new DiaryMarksAdapter(adapter.tooltipDelegate, adapter.tooltipGravityDelegate);
         marksAdapter.setItems(marks.getMarks());
         recycler.setAdapter(marksAdapter);
      }
   }
}

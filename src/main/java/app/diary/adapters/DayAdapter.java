/*
 * Renders the day-title rows of a mixed diary list. The delegate claims only day-title items,
 * inflates the day layout for each new holder, and writes the title text when a holder is bound.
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

public final class DayAdapter extends AbsListItemAdapterDelegate<DiaryViewType.DayTitle, DiaryViewType, DayAdapter.DayViewHolder> {
   @Override
   public boolean isForViewType(DiaryViewType item, List<DiaryViewType> items, int position) {
      // Claiming only this subtype lets the typed onBindViewHolder below receive a day title
      // without a cast check of its own.
      return item instanceof DiaryViewType.DayTitle;
   }

   @Override
   public void onBindViewHolder(DiaryViewType.DayTitle item, DayAdapter.DayViewHolder viewHolder, List<Object> payloads) {
      viewHolder.bind(item);
   }

   @Override
   public DayAdapter.DayViewHolder onCreateViewHolder(ViewGroup parent) {
      // Mask 2 makes the helper use false for attachToRoot, so the list, not the inflater,
      // attaches the row.
      return new DayAdapter.DayViewHolder(ViewKt.inflate$default(parent, R.layout.item_diary_day, false, 2, null));
   }

   public final class DayViewHolder extends RecyclerView.ViewHolder {
      public DayViewHolder(View view) {
         super(view);
      }

      /**
       * The text view is looked up on every bind, so a recycled holder shows the text of the item
       * it was last bound to.
       */
      public final void bind(DiaryViewType.DayTitle title) {
         ((TextView)this.itemView.findViewById(ViewIds.textDayName)).setText(title.getText());
      }
   }
}

/*
 * Renders the holiday rows of the diary list. Holiday items get a stub layout whose name view
 * shows the holiday's name, or a vacation label from resources when that name is empty.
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

public final class HolidayAdapter extends AbsListItemAdapterDelegate<DiaryViewType.Holiday, DiaryViewType, HolidayAdapter.HolidayViewHolder> {
   @Override
   public boolean isForViewType(DiaryViewType item, List<DiaryViewType> items, int position) {
      return item instanceof DiaryViewType.Holiday;
   }

   @Override
   public void onBindViewHolder(DiaryViewType.Holiday item, HolidayAdapter.HolidayViewHolder viewHolder, List<Object> payloads) {
      viewHolder.bindHolidayName(item.getHolidayName());
   }

   @Override
   public HolidayAdapter.HolidayViewHolder onCreateViewHolder(ViewGroup parent) {
      // Mask 2 makes the helper use false for attachToRoot, so the list attaches the inflated row
      // itself.
      return new HolidayAdapter.HolidayViewHolder(ViewKt.inflate$default(parent, R.layout.item_diary_holiday_stub, false, 2, null));
   }

   public final class HolidayViewHolder extends RecyclerView.ViewHolder {
      public HolidayViewHolder(View view) {
         super(view);
      }

      public final void bindHolidayName(String holidayName) {
         View root = this.itemView;
         TextView holidayNameView = (TextView)root.findViewById(ViewIds.holiday_name);
         // An empty name such as "" is replaced with the localized vacation string, so the row
         // never shows blank text. The name must not be null, because length() is called on it
         // directly.
         if (holidayName.length() == 0) {
            holidayName = root.getContext().getString(R.string.vacation);
         }

         // The text is set on every bind, so a recycled holder drops the previous holiday's name.
         holidayNameView.setText(holidayName);
      }
   }
}

/*
 * Shows separator items of the diary list with a static vacation stub layout. Binding changes
 * nothing, because no data is read from the item.
 */
package app.diary.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.client.model.diary.DiaryViewType;
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

import java.util.List;

import ru.tornetra.pridnestrovie.R;

import app.view.util.ViewKt;

public final class VacationAdapter extends AbsListItemAdapterDelegate<DiaryViewType.Separator, DiaryViewType, VacationAdapter.VacationViewHolder> {
   @Override
   public boolean isForViewType(DiaryViewType item, List<DiaryViewType> items, int position) {
      // Separator items are the only kind claimed here, and each one is shown with the vacation
      // stub layout.
      return item instanceof DiaryViewType.Separator;
   }

   @Override
   public void onBindViewHolder(DiaryViewType.Separator item, VacationAdapter.VacationViewHolder viewHolder, List<Object> payloads) {
      viewHolder.bind();
   }

   @Override
   public VacationAdapter.VacationViewHolder onCreateViewHolder(ViewGroup parent) {
      // Mask 2 makes the helper use false for attachToRoot.
      return new VacationAdapter.VacationViewHolder(ViewKt.inflate$default(parent, R.layout.item_diary_vacation_stub, false, 2, null));
   }

   public final class VacationViewHolder extends RecyclerView.ViewHolder {
      public VacationViewHolder(View view) {
         super(view);
      }

      /**
       * Nothing is set, so every separator row looks the same as its inflated layout.
       */
      public final void bind() {
      }
   }
}

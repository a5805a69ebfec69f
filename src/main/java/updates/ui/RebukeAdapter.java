/*
 * Adapter delegate that draws rebuke updates with the item_update_rebuke layout. Each bind writes
 * the item's date, lesson name and text into their text views, the same three fields a note row
 * uses.
 */
package updates.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.view.util.ViewKt;
import app.viewmodel.UpdateViewModel;

import java.util.List;

import ru.tornetra.pridnestrovie.R;
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

public final class RebukeAdapter extends AbsListItemAdapterDelegate<UpdateViewModel.UpdateRebukeViewModel, UpdateViewModel, RebukeAdapter.RebukeViewHolder> {
    @Override
    public boolean isForViewType(UpdateViewModel item, List<UpdateViewModel> items, int position) {
        return item instanceof UpdateViewModel.UpdateRebukeViewModel;
    }

    @Override
    public void onBindViewHolder(UpdateViewModel.UpdateRebukeViewModel item, RebukeViewHolder viewHolder, List<Object> payloads) {
        viewHolder.bind(item);
    }

    @Override
    public RebukeViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RebukeViewHolder(ViewKt.inflate(parent, R.layout.item_update_rebuke, false));
    }

    public final class RebukeViewHolder extends RecyclerView.ViewHolder {

        public RebukeViewHolder(View view) {
            super(view);
        }

        /**
         * All three texts are set on each bind, so recycled holders show only the current rebuke.
         */
        public final void bind(UpdateViewModel.UpdateRebukeViewModel updateRebukeViewModel) {
            View view = itemView;
            ((TextView)view.findViewById(ViewIds.textDate)).setText(updateRebukeViewModel.getDate());
            ((TextView)view.findViewById(ViewIds.textLesson)).setText(updateRebukeViewModel.getLessonName());
            ((TextView)view.findViewById(ViewIds.textComment)).setText(updateRebukeViewModel.getText());
        }
    }
}

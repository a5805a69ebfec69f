/*
 * Rows of this kind only show the item_progress layout and hold no data.
 */
package updates.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.view.util.ViewKt;
import app.viewmodel.UpdateViewModel;

import java.util.List;

import ru.tornetra.pridnestrovie.R;
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

/**
 * Adapter delegate that shows a progress row for UpdateLoadingViewModel items.
 */
public final class ProgressAdapter extends AbsListItemAdapterDelegate<UpdateViewModel.UpdateLoadingViewModel, UpdateViewModel, ProgressAdapter.ProgressViewHolder> {
    @Override
    public boolean isForViewType(UpdateViewModel item, List<UpdateViewModel> items, int position) {
        return item instanceof UpdateViewModel.UpdateLoadingViewModel;
    }

    /**
     * There is nothing item-specific to bind. The inflated layout is enough.
     */
    @Override
    public void onBindViewHolder(UpdateViewModel.UpdateLoadingViewModel item, ProgressViewHolder viewHolder, List<Object> payloads) {
    }

    @Override
    public ProgressViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ProgressViewHolder(ViewKt.inflate(parent, R.layout.item_progress, false));
    }

    /**
     * Static, because the holder never needs the enclosing adapter.
     */
    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressViewHolder(View view) {
            super(view);
        }
    }
}

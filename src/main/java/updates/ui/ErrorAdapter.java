/*
 * Adapter delegate that draws the error row of the updates list with the item_error layout. Its
 * retry button sends the click to the UpdateClickListener passed to the constructor. The delegate
 * implements UpdateClickListener itself and simply forwards each call.
 */
package updates.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.items.UpdateClickListener;
import app.resources.ViewIds;
import app.view.util.ViewKt;
import app.viewmodel.UpdateViewModel;

import java.util.List;

import ru.tornetra.pridnestrovie.R;
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

public final class ErrorAdapter extends AbsListItemAdapterDelegate<UpdateViewModel.UpdateEmptyViewModel, UpdateViewModel, ErrorAdapter.ErrorViewHolder> implements UpdateClickListener {
    public final UpdateClickListener updateClickListener;

    public ErrorAdapter(UpdateClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
    }

    @Override
    public void onUpdateClick() {
        this.updateClickListener.onUpdateClick();
    }

    @Override
    public boolean isForViewType(UpdateViewModel item, List<UpdateViewModel> items, int position) {
        // Handles only UpdateEmptyViewModel items (the error row), whatever their position in the list.
        return item instanceof UpdateViewModel.UpdateEmptyViewModel;
    }

    @Override
    public void onBindViewHolder(UpdateViewModel.UpdateEmptyViewModel item, ErrorViewHolder viewHolder, List<Object> payloads) {
        viewHolder.bindRetry();
    }

    @Override
    public ErrorViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(ViewKt.inflate(parent, R.layout.item_error, false));
    }

    public final class ErrorViewHolder extends RecyclerView.ViewHolder {

        public ErrorViewHolder(View view) {
            super(view);
        }

        /**
         * The click listener is set again on every bind, so a recycled holder always reaches this
         * adapter's listener.
         */
        public final void bindRetry() {
            View constructor = itemView;
            final ErrorAdapter adapter = ErrorAdapter.this;
            ((Button)constructor.findViewById(ViewIds.buttonRetry)).setOnClickListener(view -> adapter.onUpdateClick());
        }
    }
}

/*
 * Adapter delegate that draws section headers in the updates list with the item_update_title
 * layout. The header text comes from the item's section, not from the item itself.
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

public final class TitleAdapter extends AbsListItemAdapterDelegate<UpdateViewModel.UpdateTitleViewModel, UpdateViewModel, TitleAdapter.TitleViewHolder> {
    @Override
    public boolean isForViewType(UpdateViewModel item, List<UpdateViewModel> items, int position) {
        return item instanceof UpdateViewModel.UpdateTitleViewModel;
    }

    @Override
    public void onBindViewHolder(UpdateViewModel.UpdateTitleViewModel item, TitleViewHolder viewHolder, List<Object> payloads) {
        viewHolder.bind(item);
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TitleViewHolder(ViewKt.inflate(parent, R.layout.item_update_title, false));
    }

    public final class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(View view) {
            super(view);
        }

        /**
         * Takes the title from getTitleRes of the section and sets it on every bind.
         */
        public final void bind(UpdateViewModel.UpdateTitleViewModel updateTitleViewModel) {
            ((TextView)itemView.findViewById(ViewIds.textTitle)).setText(updateTitleViewModel.getSection().getTitleRes());
        }
    }
}

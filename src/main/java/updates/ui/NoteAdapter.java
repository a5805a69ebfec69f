/*
 * Adapter delegate that draws note updates in the updates list with the item_update_note layout.
 * Each bind copies the note's date, lesson name and text into their text views.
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

public final class NoteAdapter extends AbsListItemAdapterDelegate<UpdateViewModel.UpdateNoteViewModel, UpdateViewModel, NoteAdapter.NoteViewHolder> {
    @Override
    public boolean isForViewType(UpdateViewModel item, List<UpdateViewModel> items, int position) {
        return item instanceof UpdateViewModel.UpdateNoteViewModel;
    }

    @Override
    public void onBindViewHolder(UpdateViewModel.UpdateNoteViewModel item, NoteViewHolder viewHolder, List<Object> payloads) {
        viewHolder.bind(item);
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NoteViewHolder(ViewKt.inflate(parent, R.layout.item_update_note, false));
    }

    public final class NoteViewHolder extends RecyclerView.ViewHolder {

        public NoteViewHolder(View view) {
            super(view);
        }

        /**
         * Every field is set on each bind, so a recycled holder keeps nothing from its earlier
         * item.
         */
        public final void bind(UpdateViewModel.UpdateNoteViewModel updateNoteViewModel) {
            View view = itemView;
            ((TextView)view.findViewById(ViewIds.textDate)).setText(updateNoteViewModel.getDate());
            ((TextView)view.findViewById(ViewIds.textLesson)).setText(updateNoteViewModel.getLessonName());
            ((TextView)view.findViewById(ViewIds.textComment)).setText(updateNoteViewModel.getText());
        }
    }
}

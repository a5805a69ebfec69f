/*
 * Renders DayTitleItem rows inside a list of DisplayableItem driven by adapter delegates.
 * isForViewType claims only DayTitleItem entries, onCreateViewHolder makes a holder from the
 * item_day layout, and binding writes the item's title into its day-name TextView.
 */
package app.diary.header;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.appointment.DisplayableItem;

import app.resources.ViewIds;

import app.view.util.ViewKt;

import java.util.List;

import ru.tornetra.pridnestrovie.R;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class DayHeaderDelegate extends AbsListItemAdapterDelegate<DayTitleItem, DisplayableItem, DayHeaderDelegate.DayViewHolder> {

    public final class DayViewHolder extends RecyclerView.ViewHolder {
        public DayViewHolder(View view) {
            super(view);
        }

        /**
         * Sets the text on every bind, so a recycled holder never keeps a previous day's title.
         */
        public final void bind(DayTitleItem title) {
            Intrinsics.checkNotNullParameter(title, "title");
            ((TextView) this.itemView.findViewById(ViewIds.textDayName)).setText(title.getTitle());
        }
    }

    @Override
    public boolean isForViewType(DisplayableItem item, List<DisplayableItem> list, int i) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(list, "items");
        // Only the item's runtime type decides; the list and position play no part in the choice.
        return item instanceof DayTitleItem;
    }

    @Override
    public void onBindViewHolder(DayTitleItem dayTitleItem, DayViewHolder dayViewHolder, List<Object> list) {
        Intrinsics.checkNotNullParameter(dayTitleItem, "item");
        Intrinsics.checkNotNullParameter(dayViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Binding does not look at payloads, so any partial update rebinds the whole title.
        dayViewHolder.bind(dayTitleItem);
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new DayViewHolder(ViewKt.inflate$default(parent, R.layout.item_day, false, 2, (Object) null));
    }
}

/*
 * Checks the row bookkeeping of the item list store and the adapter notifications it sends. The
 * store may hold one progress row and one error row besides its data rows. getItemCount includes
 * these extra rows and getDataCount leaves them out. Observers added through
 * registerAdapterDataObserver see the insert and remove positions. The store is built with tooltip
 * delegates on the Robolectric application and a callback that does nothing.
 */
package app.items;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.marks.TooltipDelegate;
import app.viewmodel.UpdateViewModel;

import com.tornetra.client.model.UpdatesFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tooltipgravity.TooltipGravityDelegate;

@RunWith(RobolectricTestRunner.class)
public class ItemListStoreTest {
    private final ItemListStore store = new ItemListStore(new TooltipDelegate(RuntimeEnvironment.getApplication()),
            new TooltipGravityDelegate(), () -> { });

    private static UpdateViewModel note(String text) {
        return new UpdateViewModel.UpdateNoteViewModel(text, "02.09", "Математика");
    }

    @Test
    public void keepsOneProgressAndOneErrorRowAndCountsNeither() {
        store.addItems(new ArrayList<>(Arrays.asList(new UpdateViewModel.UpdateTitleViewModel(UpdatesFilter.OLD), note("a"))));
        store.addProgressItem();
        store.addProgressItem();
        store.addErrorItem();
        store.addErrorItem();

        // The title and the note, plus one progress row and one error row, make 4; the second call
        // of each adder adds nothing.
        assertEquals(4, store.getItemCount());
        // Only the title and the note count as data.
        assertEquals(2, store.getDataCount());
    }

    @Test
    public void addItemsNotifiesTheInsertedRange() {
        List<String> events = new ArrayList<>();
        store.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart + "+" + itemCount);
            }
        });
        store.addItems(new ArrayList<>(Arrays.asList(note("a"), note("b"))));
        store.addItems(new ArrayList<>(Arrays.asList(note("c"), note("d"), note("e"))));

        // The first batch fills positions 0 and 1; the second starts right after them at 2 and
        // holds 3 items.
        assertEquals(Arrays.asList("inserted 0+2", "inserted 2+3"), events);
    }

    @Test
    public void removingTheProgressRowNotifiesItsOwnPosition() {
        store.addItems(new ArrayList<>(Arrays.asList(note("a"))));
        store.addProgressItem();
        // The progress row stays at position 1, after a; b and c come after it.
        store.addItems(new ArrayList<>(Arrays.asList(note("b"), note("c"))));
        List<Integer> removed = new ArrayList<>();
        // The observer is registered only after the adds, so it sees the removal alone.
        store.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });
        store.removeProgressItem();

        // The removal reports the row's own position 1, not the end of the list.
        assertEquals(Arrays.asList(1), removed);
        // The three notes a, b and c remain as data.
        assertEquals(3, store.getDataCount());
    }
}

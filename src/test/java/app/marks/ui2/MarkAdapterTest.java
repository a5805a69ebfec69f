/*
 * Checks the text the mark adapter shows for a mark of 4 at various weights: the weight follows a
 * multiplication sign only when it is above one. Each call builds a new adapter holding that
 * single mark, then creates and binds the holder at position 0 and reads textMark.
 */
package app.marks.ui2;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.marks.model.MarkStyle;
import app.marks.model.MarkViewModel;
import app.ui.marks.TooltipDelegate;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.tornetra.pridnestrovie.R;

import tooltipgravity.TooltipGravityDelegate;

@RunWith(RobolectricTestRunner.class)
public class MarkAdapterTest {
    @Test
    public void weightShownOnlyWhenAboveOne() {
        assertEquals("4 × 2", shown(2.0));
        // A fractional weight keeps its decimals.
        assertEquals("4 × 1.5", shown(1.5));
        // A weight of exactly 1 and a missing weight both show the bare value.
        assertEquals("4", shown(1.0));
        assertEquals("4", shown(null));
    }

    private static String shown(Double weight) {
        MarkAdapter adapter = new MarkAdapter(new TooltipDelegate(RuntimeEnvironment.getApplication()),
                new TooltipGravityDelegate());
        adapter.setMarks(List.of(new MarkViewModel("4", null, "03.11", MarkStyle.MARK_4, weight, null, null)));
        // The FrameLayout only serves as a parent for inflating the row; view type 0 is passed.
        MarkAdapter.MarkViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(R.id.textMark)).getText().toString();
    }
}

/*
 * Shows the homework bottom sheet in a bare activity. It checks that a homework with no
 * attachments, whose text has no link with a scheme, keeps the files-and-resources list hidden.
 */
package diary.homework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tornetra.client.model.diary.DiaryViewType;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.tornetra.pridnestrovie.R;

@RunWith(RobolectricTestRunner.class)
public class HomeworkBottomSheetTest {
    @Test
    public void noValidUrlHidesTheLinks() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        HomeworkBottomSheet sheet = HomeworkBottomSheet.Companion.newInstance(
                new DiaryViewType.Homework("Упражнение 24, example.org без схемы", Collections.emptyList(), true));
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        // Runs pending main-looper work so the show transaction commits and the sheet's view
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, sheet.requireView().findViewById(R.id.recyclerFilesAndResources).getVisibility());
    }
}

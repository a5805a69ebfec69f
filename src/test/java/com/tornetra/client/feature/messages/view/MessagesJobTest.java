/*
 * Drives the messages feature from the signed-in main screen: the drawer's messages entry shows
 * MessagesFragment, whose pager holds one MessageListFragment per folder. Helpers idle the main
 * looper until fragments and data are ready, collect adapter ids and build descending id runs for
 * comparison. One test checks inbox order, loading a second page on scroll and the sent tab. The
 * other opens the newest unread message, checks its title, sender, reply layout and attachment
 * chip, and opens the file sheet. It then expects the unread badge to fall from 6 to 5 and the row
 * to lose its bold title.
 */
package com.tornetra.client.feature.messages.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.diary.entity.NotificationType;
import app.viewmodel.MessageViewModel;

import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.main.view.MainScreens;
import com.tornetra.client.feature.messageList.view.MessageListFragment;
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;

import filedialog.FileBottomSheetDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.tornetra.pridnestrovie.R;

import testutil.Launch;
import testutil.SchoolServerRule;

/**
 * Jobs: the message folders and opening a message, from the main screen's drawer against the
 * stand-in server (petrova: 25 inbox messages, 6 of them unread, and 4 sent ones).
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    /**
     * Set by openMessages and read by the badge checks, so openMessages must run first in each
     * test.
     */
    private MainActivity main;

    private MessagesFragment openMessages() {
        main = MainScreens.openSignedIn(server.server());
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // Passing false opens the drawer without animation, so the messages entry can be clicked
        // at once.
        drawer.openDrawer(GravityCompat.START, false);
        main.findViewById(R.id.layoutMessages).performClick();
        // The fragment is swapped in asynchronously, so the click is followed by a wait before the
        // cast below.
        waitFor(() -> MainScreens.shown(main) instanceof MessagesFragment);
        return (MessagesFragment) MainScreens.shown(main);
    }

    /** Idles the main looper (frames included) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        Launch.idleUntil(() -> {
            // Advances 20 ms of main-looper time on each check, so posted frames and delayed tasks
            // run before the condition is tested.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The folder fragment of the pager's tab (ViewPager2 tags its fragments "f" + position). */
    private static MessageListFragment folder(MessagesFragment messages, int tab) {
        waitFor(() -> messages.getChildFragmentManager().findFragmentByTag("f" + tab) != null);
        MessageListFragment fragment = (MessageListFragment) messages.getChildFragmentManager().findFragmentByTag("f" + tab);
        // Waits for both a non-empty adapter and a stopped refresh indicator, so the returned
        // fragment holds its first loaded page.
        waitFor(() -> !fragment.getAdapter().isEmpty() && !fragment.getBinding().refreshLayout.isRefreshing());
        return fragment;
    }

    /**
     * Adapter item ids in display order.
     */
    private static List<String> ids(MessageListFragment fragment) {
        List<String> ids = new ArrayList<>();
        for (MessageViewModel message : fragment.getAdapter().items) ids.add(message.getId());
        return ids;
    }

    /**
     * Counts down from from to to, both inclusive: range(8, 6) gives [8, 7, 6], and a from below
     * to gives an empty list.
     */
    private static List<String> range(int from, int to) {
        List<String> ids = new ArrayList<>();
        for (int i = from; i >= to; i--) ids.add(String.valueOf(i));
        return ids;
    }

    @Test
    public void tabsShowServerMessages() {
        MessagesFragment messages = openMessages();
        MessageListFragment inbox = folder(messages, 0);
        // Newest first: 24 down to 6, with 36 (3 Oct) between 9 (4 Oct) and 8 (30 Sep).
        List<String> page1 = range(24, 9);
        page1.add("36");
        page1.addAll(range(8, 6));
        assertEquals(page1, ids(inbox));

        RecyclerView recycler = inbox.getBinding().recyclerMessages;
        // Scrolls far down on each check until more than 20 items are present, which requires the
        // second page to arrive.
        waitFor(() -> {
            recycler.scrollBy(0, 100_000);
            return inbox.getAdapter().items.size() > 20;
        });
        assertEquals("inbox", server.server().lastParams("getmessages").get("folder").get(0));
        assertEquals("20", server.server().lastParams("getmessages").get("limit").get(0));
        // Page 2 with limit 20 shows the scroll requested the next inbox page rather than
        // reloading the first.
        assertEquals("2", server.server().lastParams("getmessages").get("page").get(0));
        List<String> all = new ArrayList<>(page1);
        // range(5, 1) adds the last 5 ids, for 25 inbox messages in all.
        all.addAll(range(5, 1));
        assertEquals(all, ids(inbox));

        // Passing false switches tabs without smooth scrolling, so the sent fragment is created
        // without waiting for an animation.
        messages.getBinding().pagerMessages.setCurrentItem(1, false);
        MessageListFragment sent = folder(messages, 1);
        // The 4 sent messages, ids 28 down to 25.
        assertEquals(range(28, 25), ids(sent));
    }

    /**
     * True when the row's title typeface is bold, and false when it is null. The row must already
     * be laid out, or findViewHolderForAdapterPosition returns null and the next line fails.
     */
    private static boolean bold(MessageListFragment fragment, int position) {
        RecyclerView.ViewHolder row = fragment.getBinding().recyclerMessages.findViewHolderForAdapterPosition(position);
        Typeface typeface = ((TextView) row.itemView.findViewById(R.id.textTitle)).getTypeface();
        return typeface != null && typeface.getStyle() == Typeface.BOLD;
    }

    @Test
    public void openMessageShowsTextAndMarksRead() {
        MessagesFragment messages = openMessages();
        MessageListFragment inbox = folder(messages, 0);
        // Before any message is opened, the drawer badge counts the 6 unread messages.
        waitFor(() -> "6".contentEquals(((TextView) main.findViewById(R.id.textBadgeMessages)).getText()));
        // Message 24 (newest, unread, one attachment) is the first row, in bold.
        waitFor(() -> inbox.getBinding().recyclerMessages.findViewHolderForAdapterPosition(0) != null);
        assertTrue(bold(inbox, 0));

        inbox.getBinding().recyclerMessages.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Takes the activity started by the row click.
        MessageInfoActivity info = (MessageInfoActivity) Launch.followNext();
        waitFor(() -> ((TextView) info.findViewById(R.id.textTitle)).getText().length() > 0);
        assertEquals("Школьная форма", text(info, R.id.textTitle));
        assertEquals("Лебедева Н. Ю.", text(info, R.id.textName));
        assertTrue(text(info, R.id.textMessage).contains("Сообщение №24"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.layoutReply).getVisibility());
        RecyclerView files = info.findViewById(R.id.recyclerFiles);
        // The single attachment appears once the files list has laid out one child.
        waitFor(() -> files.getChildCount() == 1);
        TextView chip = files.getChildAt(0).findViewById(R.id.textAttachment);
        assertEquals("Расписание каникул.txt", chip.getText().toString());

        files.getChildAt(0).performClick();
        // Tapping the chip shows the bottom sheet under the tag FileBottomSheetDialog; the wait
        // covers the fragment transaction.
        waitFor(() -> info.getSupportFragmentManager().findFragmentByTag("FileBottomSheetDialog") != null);
        DialogFragment sheet = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("FileBottomSheetDialog");
        assertTrue(sheet instanceof FileBottomSheetDialog);
        // The dialog and its open button exist only after the sheet has built its view.
        waitFor(() -> sheet.getDialog() != null && sheet.getDialog().findViewById(R.id.open_button) != null);

        // Opening the message marks it read: the badge falls to 5, and the first row loses its
        // bold title while keeping id 24 at position 0.
        waitFor(() -> "5".contentEquals(((TextView) main.findViewById(R.id.textBadgeMessages)).getText()));
        waitFor(() -> inbox.getAdapter().items.get(0).isRead() && !bold(inbox, 0));
        assertEquals("24", inbox.getAdapter().items.get(0).getId());
    }

    private static String text(MessageInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

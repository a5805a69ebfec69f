/*
 * Drives the message screens through their real views under Robolectric. Each test opens the main
 * screen signed in, switches the drawer to the messages section, then starts a new message or a
 * reply, and each screen change is followed with Launch.followNext. openMessages sets the main and
 * messages fields that later helpers and checks read, so it must run first. Every wait goes
 * through waitFor, because server answers and view updates arrive asynchronously. Assertions check
 * both what the screen shows and what the test server recorded as sent.
 */
package com.tornetra.client.feature.sendmessage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.main.view.MainScreens;
import com.tornetra.client.feature.messageList.view.MessageListFragment;
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;
import com.tornetra.client.feature.messages.view.MessagesFragment;
import com.tornetra.client.feature.receivers.view.ReceiversActivity;
import com.tornetra.client.model.UploadedFileViewModel;

import java.time.Duration;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ru.tornetra.pridnestrovie.R;

import stub.school.SchoolServer;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Views;

/**
 * Jobs: writing a message (receivers, subject, text, attachments) and replying, from the messages
 * section of the main screen against the stand-in server (signed in as petrova).
 */
@RunWith(RobolectricTestRunner.class)
public class SendMessageJobTest {
    /**
     * JUnit builds one test-class instance per test method, so this rule field is created anew for
     * each test; the helpers reach the server through server.server().
     */
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    /**
     * Set by openMessages and read again by sendNewMessage to check the return to the sent folder;
     * null until openMessages has run.
     */
    private MainActivity main;
    private MessagesFragment messages;

    /**
     * Each check first moves the main looper's clock 20 ms, so posted and delayed tasks (frames
     * included) run before the condition is read; even a condition that already holds costs one 20
     * ms step.
     */
    private static void waitFor(BooleanSupplier condition) {
        Launch.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private void openMessages() {
        // The drawer is opened without animation (false), so no slide has to play out before the
        // messages entry is clicked.
        main = MainScreens.openSignedIn(server.server());
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        main.findViewById(R.id.layoutMessages).performClick();
        // The fragment swap happens asynchronously, so the cast below runs only after waitFor sees
        // the messages fragment in the container.
        waitFor(() -> MainScreens.shown(main) instanceof MessagesFragment);
        messages = (MessagesFragment) MainScreens.shown(main);
    }

    /** The messages' write button opens an empty message. */
    private SendMessageActivity writeNew() {
        openMessages();
        messages.getBinding().fabWriteTo.performClick();
        // followNext brings up the activity the click started; the cast throws if the button
        // opened any other screen.
        return (SendMessageActivity) Launch.followNext();
    }

    /** Taps the toolbar's menu item, as the user does. */
    private static void menu(Activity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar menu may not be inflated yet when the activity first appears, so the item is
        // waited for; performIdentifierAction then runs the same handler a tap would.
        waitFor(() -> toolbar.getMenu().findItem(id) != null);
        toolbar.getMenu().performIdentifierAction(id, 0);
    }

    /** On the receivers screen: for each search, ticks the first person found; then submits. */
    private void chooseReceivers(SendMessageActivity send, String... searches) {
        send.findViewById(R.id.imageReceivers).performClick();
        ReceiversActivity receivers = (ReceiversActivity) Launch.followNext();
        // The search is typed only after the receivers adapter has its first data.
        waitFor(() -> !receivers.getAdapter().isEmpty());
        RecyclerView list = receivers.findViewById(R.id.recyclerView);
        for (String search : searches) {
            Views.type(receivers, R.id.edSearch, search);
            // The group found opens with its people; row 1 is the first of them.
            waitFor(() -> list.findViewHolderForAdapterPosition(1) != null && ((TextView) list.findViewHolderForAdapterPosition(1)
                    .itemView.findViewById(R.id.tvName)).getText().toString().startsWith(search));
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
        }
        // Submitting hands the ticked people back to the message screen; the wait ends once the
        // receivers screen is finishing.
        menu(receivers, R.id.action_submit);
        waitFor(receivers::isFinishing);
        // Back on the message: it is the resumed screen again, with its navigator.
        send.getNavigatorHolder().setNavigator(send.getNavigator());
    }

    /**
     * Reads the chip labels in the order the chip group holds them, which the first test compares
     * with the order of its searches.
     */
    private static List<String> chips(SendMessageActivity send) {
        ChipGroup chips = send.findViewById(R.id.chipsContainer);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) names.add(((TextView) chips.getChildAt(i)).getText().toString());
        return names;
    }

    /** Picks content://test.files/notes.txt in the system picker the attach button opens. */
    private static void attach(SendMessageActivity send) {
        // Registers the PickedFiles provider under its authority, so the content URI handed back
        // below can be opened when the screen uploads it.
        Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
        send.findViewById(R.id.fabUploadFile).performClick();
        // Robolectric shows no picker, so the test takes the recorded request and feeds its result
        // straight back with RESULT_OK and the notes URI.
        ShadowActivity.IntentForResult picker = shadowOf(send).getNextStartedActivityForResult();
        shadowOf(send).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(PickedFiles.NOTES));
        // The picker was started too; it is not one of the app's screens.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // Only a chooser intent is removed from the queue; any other started screen stays there
        // for the next Launch call.
        if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /**
     * Returns the first attached file, or null while none has been added; each test here attaches
     * one file at most.
     */
    private static UploadedFileViewModel uploaded(SendMessageActivity send) {
        List<UploadedFileViewModel> files = send.getUploadedFileAdapter().getFiles();
        return files.isEmpty() ? null : files.get(0);
    }

    @Test
    public void chooseReceiversShowsChips() {
        SendMessageActivity send = writeNew();
        chooseReceivers(send, "Иванова", "Фёдорова");
        // Chips appear only after the receivers result is handled, so their count is waited for
        // before the labels are compared.
        waitFor(() -> chips(send).size() == 2);
        assertEquals(Arrays.asList("Иванова О. Н.", "Фёдорова Е. В."), chips(send));
    }

    @Test
    public void sendNewMessage() {
        SendMessageActivity send = writeNew();
        chooseReceivers(send, "Иванова", "Фёдорова");
        attach(send);
        // The text is entered only once the upload has a server file id, so the sent record can be
        // compared with that id below.
        waitFor(() -> uploaded(send) != null && uploaded(send).getFileId() != null);
        Views.type(send, R.id.edTheme, "Собрание");
        Views.type(send, R.id.edTextMessage, "Прошу перенести собрание.");

        menu(send, R.id.action_submit);
        // Sending is asynchronous; the server's sent list stays empty until the request arrives.
        waitFor(() -> !server.server().sentMessages().isEmpty());
        SchoolServer.SentMessage sent = server.server().sentMessages().get(0);
        assertEquals("Собрание", sent.subject());
        assertEquals("Прошу перенести собрание.", sent.text());
        assertEquals(Arrays.asList("3001", "3100"), sent.toUserIds());
        assertEquals(Arrays.asList(uploaded(send).getFileId()), sent.fileIds());
        assertEquals(Arrays.asList("notes.txt"), sent.fileNames());

        // The intent back to the main screen is only inspected here; the checks below use the main
        // and messages objects opened at the start.
        Intent back = Launch.nextStarted();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("FLAG_TO_MESSAGES", false));
        // Pager page 1 is the sent folder, and the snackbar text is the confirmation shown after
        // sending.
        waitFor(() -> messages.getBinding().pagerMessages.getCurrentItem() == 1
                && "Сообщение отправлено".equals(Views.snackbarText(main)));
        // FragmentStateAdapter tags its fragments "f" plus the item id, so "f1" is the fragment
        // for item id 1.
        MessageListFragment sentFolder = (MessageListFragment) messages.getChildFragmentManager().findFragmentByTag("f1");
        // The new message must be first in the sent list, matched by the id the server recorded
        // for it.
        waitFor(() -> !sentFolder.getAdapter().isEmpty() && sent.id().equals(sentFolder.getAdapter().items.get(0).getId()));
    }

    @Test
    public void replyQuotesTextAndSends() {
        openMessages();
        // f0 is the inbox page of the same pager, waited for because the pager creates its
        // fragments asynchronously.
        waitFor(() -> messages.getChildFragmentManager().findFragmentByTag("f0") != null);
        MessageListFragment inbox = (MessageListFragment) messages.getChildFragmentManager().findFragmentByTag("f0");
        waitFor(() -> inbox.getBinding().recyclerMessages.findViewHolderForAdapterPosition(0) != null);
        inbox.getBinding().recyclerMessages.findViewHolderForAdapterPosition(0).itemView.performClick();
        MessageInfoActivity info = (MessageInfoActivity) Launch.followNext();
        waitFor(() -> info.findViewById(R.id.layoutReply).isShown());

        info.findViewById(R.id.layoutReply).performClick();
        SendMessageActivity reply = (SendMessageActivity) Launch.followNext();
        // On the reply screen layoutReply holds the quoted message and becomes visible once that
        // message is loaded.
        waitFor(() -> reply.findViewById(R.id.layoutReply).getVisibility() == View.VISIBLE);
        assertEquals("Уважаемые родители! Школьная форма: подробности во вложении или на сайте школы. Сообщение №24.",
                Views.text(reply, R.id.textReply).trim());
        // Message 24 is dated the Thursday two weeks before this one.
        assertEquals(SchoolServerRule.thisMonday().minusDays(11).format(DateTimeFormatter.ofPattern("dd.MM")),
                Views.text(reply, R.id.textReplyDate));
        assertEquals("Лебедева Н. Ю.", Views.text(reply, R.id.textReplyName));

        Views.type(reply, R.id.edTextMessage, "Спасибо, поняла.");
        menu(reply, R.id.action_submit);
        waitFor(() -> !server.server().sentMessages().isEmpty());
        // lastParams gives each parameter as a list of values; replyto must carry the id of the
        // answered message.
        assertEquals(Arrays.asList("24"), server.server().lastParams("sendreplymessage").get("replyto"));
        assertEquals("Спасибо, поняла.", server.server().sentMessages().get(0).text());
        // No receivers were chosen in this test, so the single receiver comes from the message
        // being answered.
        assertEquals(Arrays.asList("3006"), server.server().sentMessages().get(0).toUserIds());
    }

    @Test
    public void uploadReportsProgressAndId() {
        SendMessageActivity send = writeNew();
        // Only the next upload fails, so the retry later reaches the server normally.
        server.server().failNextUploads(1);
        attach(send);
        // A progress of -1 marks the failed upload, whose row shows the retry button checked
        // below.
        waitFor(() -> uploaded(send) != null && uploaded(send).getUploadProgress() == -1f);
        RecyclerView rows = send.findViewById(R.id.uploadedFilesRecycler);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.retryUploadFile).getVisibility());
        assertEquals("notes.txt", ((TextView) rows.getChildAt(0).findViewById(R.id.fileName)).getText().toString());

        // Tapping the failed row opens a dialog; its positive button starts the upload again.
        rows.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Progress 1 together with a file id marks a finished upload.
        waitFor(() -> uploaded(send).getUploadProgress() == 1f && uploaded(send).getFileId() != null);
        assertEquals("notes.txt", uploaded(send).getServerFilename());
        // The retry reuses the failed entry, so the list still holds one file and not two.
        assertEquals(1, send.getUploadedFileAdapter().getFiles().size());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.retryUploadFile).getVisibility());
    }
}

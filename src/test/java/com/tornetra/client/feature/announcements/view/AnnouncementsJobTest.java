/*
 * Drives the announcements list and a single announcement through the UI against the test school
 * server, and compares what the screens show with what the server answers directly over HTTP.
 * serverPage reads raw pages with the stored session token before the UI opens anything.
 * openAnnouncements signs in, waits for the drawer badge, opens the list and waits for its first
 * 20 rows. The tests then check paging on scroll and newest-first order. Opening the newest item
 * should show its HTML and files, lower the unread badge by one and unbold its row, and https
 * links should go to an outside browser.
 */
package com.tornetra.client.feature.announcements.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.AnnouncementViewModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornetra.client.custom.view.ScrollableWebView;
import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.main.view.MainScreens;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import ru.tornetra.pridnestrovie.R;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Sessions;

/**
 * Jobs: the announcements list (opened from the main screen's drawer) and one announcement opened from it,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsJobTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    /**
     * Set by openAnnouncements; openShowsHtmlAndMarksRead later reads its drawer badge.
     */
    private MainActivity main;

    /** What the server itself answers for the page (read before anything is opened: opening marks read). */
    private JsonObject serverPage(int page) throws Exception {
        // The same limit of 20 the app sends; the token comes from the stored session, so
        // Sessions.store must run first.
        String url = server.server().baseUrl() + "getboardnotices?limit=20&page=" + page
                + "&auth_token=" + Sessions.authStorage().getAuthEntity().getAuthToken();
        String body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // Unwraps response.result, which holds the notices array and total_unread.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("response").getAsJsonObject("result");
    }

    private static List<String> serverIds(JsonObject page) {
        List<String> ids = new ArrayList<>();
        for (JsonElement n : page.getAsJsonArray("notices")) ids.add(n.getAsJsonObject().get("id").getAsString());
        return ids;
    }

    private static List<String> ids(List<AnnouncementViewModel> items) {
        List<String> ids = new ArrayList<>();
        for (AnnouncementViewModel item : items) ids.add(item.getId());
        return ids;
    }

    /** Idles the main looper (frames included) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        Launch.idleUntil(() -> {
            // Each poll moves the main looper forward 20 ms so posted and delayed tasks, frames
            // included, run before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Signs petrova in, waits for the drawer's unread count, then opens Announcements from the drawer. */
    private AnnouncementsFragment openAnnouncements(String unread) {
        main = MainScreens.openSignedIn(server.server());
        // Waiting for the badge first ensures the main screen has loaded its counts before the
        // drawer is used.
        waitFor(() -> MainScreens.text(main, R.id.textBadgeAnnouncements).equals(unread));
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // false opens the drawer without animation, so its item can be clicked at once.
        drawer.openDrawer(GravityCompat.START, false);
        main.findViewById(R.id.layoutAnnouncements).performClick();
        waitFor(() -> MainScreens.shown(main) instanceof AnnouncementsFragment);
        AnnouncementsFragment fragment = (AnnouncementsFragment) MainScreens.shown(main);
        // Twenty rows with the refresh spinner stopped means page 1 has fully loaded.
        waitFor(() -> fragment.getAdapter().items.size() == 20 && !fragment.getBinding3().swipeRefresh.isRefreshing());
        return fragment;
    }

    private static boolean bold(RecyclerView recycler, int row) {
        TextView title = recycler.getChildAt(row).findViewById(R.id.textTitle);
        Typeface typeface = title.getTypeface();
        // && binds tighter than ||, so a null typeface falls through to the fake-bold check
        // instead of failing.
        return typeface != null && (typeface.getStyle() & Typeface.BOLD) != 0 || title.getPaint().isFakeBoldText();
    }

    @Test
    public void listShowsNoticesAndBadge() throws Exception {
        Sessions.store(server.server(), "school1", "petrova", "parent1");
        // Both pages are read before the UI opens; expected is page 1's ids followed by page 2's.
        JsonObject page1 = serverPage(1);
        List<String> expected = serverIds(page1);
        expected.addAll(serverIds(serverPage(2)));

        // The drawer badge should equal the server's total_unread for page 1.
        AnnouncementsFragment fragment = openAnnouncements(page1.get("total_unread").getAsString());
        assertEquals("20", server.server().lastParams("getboardnotices").get("limit").get(0));
        assertEquals("1", server.server().lastParams("getboardnotices").get("page").get(0));
        List<AnnouncementViewModel> items = fragment.getAdapter().items;
        assertEquals(serverIds(page1), ids(items));
        // Each item's dateFrom is not after the one before it, so the list is newest first with
        // ties allowed.
        for (int i = 1; i < items.size(); i++) assertFalse(items.get(i).getDateFrom().after(items.get(i - 1).getDateFrom()));

        RecyclerView recycler = fragment.getBinding3().recyclerView;
        waitFor(() -> {
            // Scrolls far past the end on every poll until the app has asked for page 2.
            recycler.scrollBy(0, 100_000);
            return "2".equals(server.server().lastParams("getboardnotices").get("page").get(0));
        });
        // Once loadingNewer is false the page 2 load is done, and the list should be the two pages
        // joined in order.
        waitFor(() -> items.size() > 20 && !fragment.getAdapter().loadingNewer);
        assertEquals(expected, ids(items));
    }

    @Test
    public void openShowsHtmlAndMarksRead() throws Exception {
        // Registers an activity for https VIEW intents, so opening the link at the end has an
        // activity to resolve to.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        Sessions.store(server.server(), "school1", "petrova", "parent1");
        JsonObject page1 = serverPage(1);
        int unread = Integer.parseInt(page1.get("total_unread").getAsString());
        // The newest notice is the first one on page 1 and so the first row.
        JsonObject newest = page1.getAsJsonArray("notices").get(0).getAsJsonObject();

        AnnouncementsFragment fragment = openAnnouncements(String.valueOf(unread));
        RecyclerView recycler = fragment.getBinding3().recyclerView;
        waitFor(() -> recycler.getChildCount() > 0);
        // The row starts unread and drawn bold.
        assertFalse(fragment.getAdapter().items.get(0).isRead());
        assertTrue(bold(recycler, 0));

        recycler.getChildAt(0).performClick();
        // The click starts AnnouncementInfoActivity; followNext launches it so its views can be
        // read.
        AnnouncementInfoActivity info = (AnnouncementInfoActivity) Launch.followNext();
        ScrollableWebView webView = info.findViewById(R.id.webMessage);
        ShadowWebView shadowWeb = shadowOf(webView);
        waitFor(() -> shadowWeb.getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowWeb.getLastLoadDataWithBaseURL().data.contains(newest.get("text").getAsString()));
        RecyclerView files = info.findViewById(R.id.recyclerFiles);
        // One attachment row per server file; the check on the first row assumes the notice has at
        // least one file.
        waitFor(() -> files.getChildCount() == newest.getAsJsonArray("files").size());
        assertEquals(newest.getAsJsonArray("files").get(0).getAsJsonObject().get("filename").getAsString(),
                String.valueOf(((TextView) files.getChildAt(0).findViewById(R.id.textAttachment)).getText()));

        // Opening the notice should lower the badge by exactly one and then show the row as read
        // and not bold.
        waitFor(() -> MainScreens.text(main, R.id.textBadgeAnnouncements).equals(String.valueOf(unread - 1)));
        waitFor(() -> fragment.getAdapter().items.get(0).isRead() && !bold(recycler, 0));

        // Calls the web view client's link handling directly; the link should leave as a VIEW
        // intent with the same URL.
        shadowWeb.getWebViewClient().shouldOverrideUrlLoading(webView, "https://school1.example/notices/rules");
        Intent opened = Launch.nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://school1.example/notices/rules", opened.getDataString());
    }
}

/*
 * Checks the updates feed page by page against the server's own answers. openUpdates stores a
 * session, passes the splash screen, opens the updates section from the drawer and keeps the main
 * activity in a field for the other helpers. serverRows rebuilds the expected rows from raw
 * getupdates responses, and rows turns adapter items into the same lesson|text form, so the two
 * lists compare directly. scrollToEnd triggers paging and waits for the loading row. The tests
 * then check the appended page, the pay-error state for a second account, and the retry row after
 * a failed page.
 */
package com.tornetra.client.feature.updates.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.items.ItemListStore;
import app.viewmodel.UpdateViewModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornetra.client.feature.main.view.MainActivity;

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

import ru.tornetra.pridnestrovie.R;

import stub.school.SchoolServer;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Sessions;
import testutil.Views;

/**
 * Job: the updates feed, opened from the main screen's drawer against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatesFlowTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    /**
     * Set by openUpdates; shown and the snackbar checks read it.
     */
    private MainActivity main;

    private UpdatesFragment openUpdates(SchoolServer school, String vendor, String login, String password) {
        Sessions.store(school, vendor, login, password);
        Launch.splash(null);
        // OK on the Play Services notice (Robolectric has none) runs the sign-in check.
        Launch.pressDialogOk();
        // followNext brings up the main activity the splash screen started.
        main = (MainActivity) Launch.followNext();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        main.findViewById(R.id.layoutUpdates).performClick();
        waitFor(() -> shown() instanceof UpdatesFragment);
        return (UpdatesFragment) shown();
    }

    /**
     * The fragment now in the main container, or null while none is attached.
     */
    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.mainFragmentsContainer);
    }

    /** Idles the main looper (frames included) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        Launch.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Rows as "lesson|text", section titles as their name. */
    private static List<String> rows(List<UpdateViewModel> items) {
        List<String> rows = new ArrayList<>();
        for (UpdateViewModel item : items) {
            // A title becomes its section enum name, matching the LATEST or OLD that serverRows
            // writes; a mark row uses its mark where the server answer has text.
            if (item instanceof UpdateViewModel.UpdateTitleViewModel) rows.add(((UpdateViewModel.UpdateTitleViewModel) item).getSection().name());
            else if (item instanceof UpdateViewModel.UpdateMarkViewModel) rows.add(((UpdateViewModel.UpdateMarkViewModel) item).getLessonName() + "|" + ((UpdateViewModel.UpdateMarkViewModel) item).getMark());
            else if (item instanceof UpdateViewModel.UpdateNoteViewModel) rows.add(((UpdateViewModel.UpdateNoteViewModel) item).getLessonName() + "|" + ((UpdateViewModel.UpdateNoteViewModel) item).getText());
            else if (item instanceof UpdateViewModel.UpdateRebukeViewModel) rows.add(((UpdateViewModel.UpdateRebukeViewModel) item).getLessonName() + "|" + ((UpdateViewModel.UpdateRebukeViewModel) item).getText());
            else rows.add(item.getClass().getSimpleName());
        }
        return rows;
    }

    /** What the server itself answers for the page, in the list's form (titles only on page 1). */
    private List<String> serverRows(String studentId, int page) throws Exception {
        // Uses the screen's limit of 20 and the stored token, so each page holds the same entries
        // the screen received.
        String url = server.server().baseUrl() + "getupdates?student=" + studentId + "&limit=20&page=" + page
                + "&auth_token=" + Sessions.authStorage().getAuthEntity().getAuthToken();
        String body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        JsonObject updates = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("response").getAsJsonObject("result")
                .getAsJsonObject("students").getAsJsonObject(studentId).getAsJsonObject("updates");
        List<String> rows = new ArrayList<>();
        for (String section : new String[]{"latest", "old"}) {
            // A missing or empty section adds neither a title nor rows.
            if (!updates.has(section) || updates.getAsJsonArray(section).size() == 0) continue;
            // Titles only on page 1: two latest and one old entry give LATEST, two rows, OLD, one
            // row, while page 2 with the same content gives just the three rows.
            if (page == 1) rows.add(section.equals("latest") ? "LATEST" : "OLD");
            for (JsonElement u : updates.getAsJsonArray(section)) {
                rows.add(u.getAsJsonObject().get("lesson").getAsString() + "|" + u.getAsJsonObject().get("text").getAsString());
            }
        }
        return rows;
    }

    private static List<UpdateViewModel> items(ItemListStore adapter) {
        return adapter.getItems();
    }

    /** Scrolls the list to its end until the end-of-list listener asks for the next page (a progress row shows). */
    private static void scrollToEnd(UpdatesFragment fragment) {
        RecyclerView recycler = fragment.getBinding().recyclerUpdates;
        waitFor(() -> {
            // Up and down again: the listener hears only scrolls that move the list.
            recycler.scrollBy(0, -100_000);
            recycler.scrollBy(0, 100_000);
            // The loading row appears once the next page has been requested.
            return items(fragment.getAdapter()).contains(UpdateViewModel.UpdateLoadingViewModel.INSTANCE);
        });
    }

    /** The row view the list's adapter builds for the item at the position. */
    private static View rowView(UpdatesFragment fragment, int position) {
        RecyclerView recycler = fragment.getBinding().recyclerUpdates;
        ItemListStore adapter = fragment.getAdapter();
        // Builds a fresh holder for the item's view type instead of reading one on screen, so a
        // row outside the visible area can still be checked.
        return adapter.onCreateViewHolder(recycler, adapter.getItemViewType(position)).itemView;
    }

    /**
     * Walks the view tree depth first and stops at the first ProgressBar found.
     */
    private static boolean hasProgressBar(View view) {
        if (view instanceof ProgressBar) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasProgressBar(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    @Test
    public void showsPagesInOrder() throws Exception {
        UpdatesFragment fragment = openUpdates(server.server(), "school1", "petrova", "parent1");
        ItemListStore adapter = fragment.getAdapter();
        // The first page is in place once the adapter has data and the refresh spinner has
        // stopped.
        waitFor(() -> adapter.getDataCount() > 0 && !fragment.getBinding().layoutRefresh.isRefreshing());

        // The student id comes from the screen's own last request, so serverRows asks for the same
        // student.
        String student = server.server().lastParams("getupdates").get("student").get(0);
        assertEquals("20", server.server().lastParams("getupdates").get("limit").get(0));
        List<String> page1 = serverRows(student, 1);
        assertEquals(page1, rows(items(adapter)));
        RecyclerView recycler = fragment.getBinding().recyclerUpdates;
        waitFor(() -> recycler.getChildCount() > 0);
        // The first row on screen is the title of the latest section.
        assertEquals(main.getString(R.string.updates_latest),
                String.valueOf(((TextView) recycler.getChildAt(0).findViewById(R.id.textTitle)).getText()));

        scrollToEnd(fragment);
        int progress = items(adapter).indexOf(UpdateViewModel.UpdateLoadingViewModel.INSTANCE);
        // The loading row is appended right after page 1, so its index equals page 1's row count.
        assertEquals(page1.size(), progress);
        assertTrue(hasProgressBar(rowView(fragment, progress)));

        // Page 2 has arrived once the loading row is gone and there are more rows than page 1 had.
        waitFor(() -> !items(adapter).contains(UpdateViewModel.UpdateLoadingViewModel.INSTANCE) && adapter.getDataCount() > page1.size());
        assertEquals("2", server.server().lastParams("getupdates").get("page").get(0));
        List<String> expected = new ArrayList<>(page1);
        expected.addAll(serverRows(student, 2));
        assertEquals(expected, rows(items(adapter)));
    }

    @Test
    public void payButtonOpensPortalUrl() {
        // A browser activity with an https VIEW filter is registered so the pay button's intent
        // resolves to an activity.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);

        // This account gets the pay error instead of updates, so no rows are loaded.
        UpdatesFragment fragment = openUpdates(server.server(), "school2", "grigorieva", "student2");
        waitFor(() -> fragment.getBinding().layoutPayError.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.getAdapter().getDataCount());

        fragment.getBinding().buttonPay.performClick();
        Intent opened = Launch.nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://school2.schoolportal.example", opened.getDataString());
    }

    @Test
    public void nextPageErrorShowsRetryRow() throws Exception {
        UpdatesFragment fragment = openUpdates(server.server(), "school1", "petrova", "parent1");
        ItemListStore adapter = fragment.getAdapter();
        waitFor(() -> adapter.getDataCount() > 0 && !fragment.getBinding().layoutRefresh.isRefreshing());
        String student = server.server().lastParams("getupdates").get("student").get(0);
        List<String> page1 = serverRows(student, 1);

        // getupdates requests fail from here on, until recover is called below.
        server.server().failOn("getupdates");
        // Pull to refresh: page 1 comes from the cache, with a message.
        UpdatesFragment.onRefreshRequested(fragment);
        waitFor(() -> Views.snackbarText(main) != null && !fragment.getBinding().layoutRefresh.isRefreshing());
        // Only the first page's rows are compared: the refresh must leave page 1 in place despite
        // the error.
        assertEquals(page1, rows(items(adapter)).subList(0, page1.size()));

        scrollToEnd(fragment);
        // The failed page-2 request leaves an empty row, which carries the retry button.
        waitFor(() -> items(adapter).contains(UpdateViewModel.UpdateEmptyViewModel.INSTANCE));
        List<String> withRetry = new ArrayList<>(page1);
        withRetry.add("UpdateEmptyViewModel");
        assertEquals(withRetry, rows(items(adapter)));
        assertEquals("2", server.server().lastParams("getupdates").get("page").get(0));

        server.server().recover("getupdates");
        RecyclerView recycler = fragment.getBinding().recyclerUpdates;
        // findViewById searches only rows that are laid out, so the retry button is found once its
        // row is on screen.
        waitFor(() -> recycler.findViewById(R.id.buttonRetry) != null);
        recycler.findViewById(R.id.buttonRetry).performClick();
        // The retried page 2 has arrived when there are more rows than page 1 and no loading row
        // remains.
        waitFor(() -> adapter.getDataCount() > page1.size() && !items(adapter).contains(UpdateViewModel.UpdateLoadingViewModel.INSTANCE));
        List<String> expected = new ArrayList<>(page1);
        expected.addAll(serverRows(student, 2));
        assertEquals(expected, rows(items(adapter)));
    }
}

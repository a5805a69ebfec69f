/*
 * Hosts the main drawer screen: it turns user input into MainPresenter calls and shows what the
 * presenter sends back through MainView. initViews wires up the toolbar toggle, one click listener
 * per built-in drawer row, and the logout and about rows. On a fresh start it also picks the first
 * section from the launching intent. Section choices go to presenter.selectItem, and the presenter
 * answers through updateSelection, showNotificationCount and showExtraItemsMenu. pendingSectionId
 * links selectStartSection to showExtraItemsMenu, and view lookups go through viewCache in
 * findCachedViewById.
 */
package com.tornetra.client.feature.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.common.countable.Countable;
import app.diary.entity.ExtraItemsMenu;
import app.diary.entity.ExtraSectionItemEntity;
import app.diary.entity.NotificationType;
import app.notice.NoticeType;
import app.notice.SnackbarDelegate;
import app.resources.ViewIds;
import app.ui.binding.LayoutExtraMenuItemBinding;
import app.ui.sections.BadgeSection;
import app.view.util.ViewKt;

import com.github.terrakok.cicerone.Navigator;
import com.tornetra.client.base.BaseToolbarActivity;
import com.tornetra.client.feature.main.presenter.MainPresenter;

import extramenu.MainView;

import javax.inject.Provider;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.tornetra.pridnestrovie.R;

import ui.about.AboutAppDialog;

/**
 * The main screen: a drawer of sections (with unread badges and the school's extra sections) and
 * a container showing the selected section. The toolbar title follows the shown section.
 */
public final class MainActivity extends BaseToolbarActivity implements MainView {
    /**
     * Boolean intent extras read by selectStartSection; when several are true, updates wins over
     * messages and messages wins over announcements.
     */
    public static final String FLAG_TO_UPDATES = "FLAG_TO_UPDATES";
    public static final String FLAG_TO_MESSAGES = "FLAG_TO_MESSAGES";
    public static final String FLAG_TO_ANNOUNCEMENTS = "FLAG_TO_ANNOUNCEMENTS";
    /**
     * String extra holding an extra section's id, compared with CustomSection.getSectionId in
     * showExtraItemsMenu.
     */
    public static final String POST_SELECTED_ITEM_TITLE = "POST_SELECTED_ITEM_TITLE";

    @InjectPresenter
    public MainPresenter presenter;

    /**
     * Read only through getProviderPresenter, so it must be set before Moxy asks createPresenter
     * for a presenter.
     */
    public Provider<MainPresenter> providerPresenter;
    public Navigator navigator;
    public SnackbarDelegate snackbarDelegate;

    /**
     * Backing store for findCachedViewById, keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Created in initViews and null before that, which is why onOptionsItemSelected checks it.
     */
    public ActionBarDrawerToggle drawerToggle;

    /**
     * The extra section named by POST_SELECTED_ITEM_TITLE, opened once the extra items arrive.
     */
    public String pendingSectionId;
    /**
     * The bundle given to onCreate: null on a fresh start, non-null after recreation, and
     * initViews branches on that.
     */
    public Bundle savedState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        Toolbar toolbar = (Toolbar) findCachedViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = getDrawerLayout();
        // The toggle puts the drawer icon on the toolbar. As a drawer listener it follows the
        // drawer's movement, and syncState sets the icon to match the drawer's current open or
        // closed state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        ((TextView) findCachedViewById(ViewIds.textAppVersion)).setText(getString(R.string.version, "1.1.3"));

        // Each built-in row only forwards its section to the presenter; highlighting waits until
        // the presenter calls updateSelection.
        bindSection(ViewIds.layoutJournal, BadgeSection.DiarySection.INSTANCE);
        bindSection(ViewIds.layoutGrades, BadgeSection.GradesSection.INSTANCE);
        bindSection(ViewIds.layoutFinalGrades, BadgeSection.FinalGradesSection.INSTANCE);
        bindSection(ViewIds.layoutSchedule, BadgeSection.ScheduleSection.INSTANCE);
        bindSection(ViewIds.layoutUpdates, BadgeSection.UpdatesSection.INSTANCE);
        bindSection(ViewIds.layoutMessages, BadgeSection.MessagesSection.INSTANCE);
        bindSection(ViewIds.layoutAnnouncements, BadgeSection.AnnouncementsSection.INSTANCE);
        // Logout is handed to the presenter, and the drawer is not closed here.
        findCachedViewById(ViewIds.layoutLogout).setOnClickListener(view -> getPresenter().logout());
        // Closes the drawer first, then shows the dialog under a fixed fragment tag.
        findCachedViewById(ViewIds.aboutApp).setOnClickListener(view -> {
            getDrawerLayout().closeDrawer(GravityCompat.START);
            new AboutAppDialog().show(getSupportFragmentManager(), "AboutAppDialog");
        });

        // The toolbar title follows the section shown in the container, also after Back.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
                // Fragments outside the container, or ones that do not implement Countable, leave
                // the title unchanged. count() is used as a string resource id, not as a number.
                if (fragment.getId() == ViewIds.mainFragmentsContainer && fragment instanceof Countable) {
                    setToolbarTitle(getString(((Countable) fragment).count()));
                }
            }
        }, false);

        // Only a fresh start picks a section; after recreation the presenter and fragments remain.
        if (savedState == null) {
            selectStartSection(getIntent());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Kept for initViews, which BaseActivity.onCreate calls without the bundle.
        this.savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    /**
     * The extras pick the first section; without one the diary opens. POST_SELECTED_ITEM_TITLE
     * names an extra section, which opens once the server's items arrive.
     */
    public final void selectStartSection(Intent intent) {
        // The diary is the default, and it is still selected when POST_SELECTED_ITEM_TITLE is
        // present, so a section shows while the extra items load. Example: an intent with
        // FLAG_TO_MESSAGES and FLAG_TO_ANNOUNCEMENTS both true opens messages and leaves
        // pendingSectionId unchanged.
        BadgeSection section = BadgeSection.DiarySection.INSTANCE;
        if (intent.getBooleanExtra(FLAG_TO_UPDATES, false)) {
            section = BadgeSection.UpdatesSection.INSTANCE;
        } else if (intent.getBooleanExtra(FLAG_TO_MESSAGES, false)) {
            section = BadgeSection.MessagesSection.INSTANCE;
        } else if (intent.getBooleanExtra(FLAG_TO_ANNOUNCEMENTS, false)) {
            section = BadgeSection.AnnouncementsSection.INSTANCE;
        } else {
            // Null when the extra is absent.
            pendingSectionId = intent.getStringExtra(POST_SELECTED_ITEM_TITLE);
        }
        getPresenter().selectItem(section);
    }

    public final void bindSection(int layoutId, BadgeSection section) {
        // The section is captured per row, so each listener selects its own section.
        findCachedViewById(layoutId).setOnClickListener(view -> getPresenter().selectItem(section));
    }

    @Override
    public void showNotificationCount(NotificationType notification, int count) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        int badgeId;
        // Only the three types below have a badge; any other type returns without touching the
        // views.
        switch (notification) {
            case MESSAGE:
                badgeId = ViewIds.textBadgeMessages;
                break;
            case ANNOUNCEMENT:
                badgeId = ViewIds.textBadgeAnnouncements;
                break;
            case UPDATE:
                badgeId = ViewIds.textBadgeUpdates;
                break;
            default:
                return;
        }
        TextView badge = (TextView) findCachedViewById(badgeId);
        badge.setText(String.valueOf(count));
        // The text is set even for zero, but the badge is gone unless count is above zero: 3 shows
        // "3", and 0 hides it.
        ViewKt.setVisibleOrGone(badge, count > 0);
    }

    @Override
    public void showUserName(String userName) {
        ((TextView) findCachedViewById(ViewIds.userName)).setText(userName);
    }

    /**
     * One row per server item; a click opens the item's page. The row named by
     * POST_SELECTED_ITEM_TITLE is opened at once.
     */
    @Override
    public void showExtraItemsMenu(ExtraItemsMenu item) {
        Intrinsics.checkNotNullParameter(item, "item");
        LinearLayout menuContainer = (LinearLayout) findCachedViewById(ViewIds.menuContainer);
        // Rows are rebuilt from scratch, so a second call with the same items does not duplicate
        // them.
        menuContainer.removeAllViews();
        BadgeSection.CustomSection postSelected = null;
        for (ExtraSectionItemEntity entity : item.getItems()) {
            LayoutExtraMenuItemBinding binding = LayoutExtraMenuItemBinding.inflate(getLayoutInflater(), menuContainer, true);
            binding.textMenuItem.setText(entity.getTitle());
            // The section keeps a reference to its row, which setHighlighted uses instead of view
            // ids.
            BadgeSection.CustomSection section = new BadgeSection.CustomSection(entity.getTitle(), entity.getLink(), entity.getNameSectionId(), binding.getRoot());
            binding.getRoot().setOnClickListener(view -> getPresenter().selectItem(section));
            // If several rows share the pending id, the last one wins because the loop keeps
            // overwriting postSelected.
            if (Intrinsics.areEqual(pendingSectionId, section.getSectionId())) {
                postSelected = section;
            }
        }
        if (postSelected != null) {
            // Cleared before selecting, so a later call with a fresh menu does not open the
            // section again.
            pendingSectionId = null;
            getPresenter().selectItem(postSelected);
        }
    }

    /**
     * Called by MainPresenter as (old, new): the old row loses the highlight, the new one gets it.
     */
    @Override
    public void updateSelection(BadgeSection previous, BadgeSection selected) {
        // The previous section is cleared first, so when both arguments are the same section it
        // ends up highlighted.
        setHighlighted(previous, false);
        setHighlighted(selected, true);
    }

    public final void setHighlighted(BadgeSection section, boolean highlighted) {
        // A null section, such as when there was no earlier selection, is ignored.
        if (section == null) {
            return;
        }
        if (section instanceof BadgeSection.CustomSection) {
            ((BadgeSection.CustomSection) section).getRootContainer().setSelected(highlighted);
            return;
        }
        // A built-in section may span several views; ids not found in the layout are skipped.
        for (int id : section.getViewIds()) {
            View view = findCachedViewById(id);
            if (view != null) {
                view.setSelected(highlighted);
            }
        }
    }

    @Override
    public void closeDrawer() {
        getDrawerLayout().closeDrawer(GravityCompat.START);
    }

    @Override
    public void showMessage(NoticeType type, String text) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        getSnackbarDelegate().show(type, text);
    }

    @Override
    public void handleError() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The home button opens the drawer here instead of finishing.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = getDrawerLayout();
        // Back closes an open drawer and stops there; only with the drawer closed does it reach
        // the default handling.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public View findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        // A view found once is returned from the map on later calls. A miss is not stored, so each
        // later call for that id searches the hierarchy again and returns null again.
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View found = findViewById(id);
            if (found == null) {
                return null;
            }
            map.put(Integer.valueOf(id), found);
            return found;
        }
        return view;
    }

    public final DrawerLayout getDrawerLayout() {
        // Callers use the result without a null check, so the layout must contain drawerLayout.
        return (DrawerLayout) findCachedViewById(ViewIds.drawerLayout);
    }

    @ProvidePresenter
    public final MainPresenter createPresenter() {
        // Each call asks the provider again; through the binder, Moxy calls this only when it
        // needs a new presenter.
        MainPresenter presenter = getProviderPresenter().get();
        Intrinsics.checkNotNullExpressionValue(presenter, "providerPresenter.get()");
        return presenter;
    }

    public final MainPresenter getPresenter() {
        MainPresenter presenter = this.presenter;
        // While the field is still null, this throws kotlin's
        // UninitializedPropertyAccessException; the throw null after it is never reached.
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final Provider<MainPresenter> getProviderPresenter() {
        Provider<MainPresenter> providerPresenter = this.providerPresenter;
        // Same check as getPresenter, applied to the provider field.
        if (providerPresenter != null) {
            return providerPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("providerPresenter");
        throw null;
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        SnackbarDelegate snackbarDelegate = this.snackbarDelegate;
        // Same check as getPresenter, applied to the snackbar field.
        if (snackbarDelegate != null) {
            return snackbarDelegate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("snackbarDelegate");
        throw null;
    }

    @Override
    public Navigator getNavigator() {
        Navigator navigator = this.navigator;
        // Same check as getPresenter, applied to the navigator field.
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }
}

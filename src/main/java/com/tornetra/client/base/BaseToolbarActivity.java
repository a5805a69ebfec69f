/*
 * Base class for activities whose toolbar serves as the support action bar. setupToolbar
 * configures the title view and the up arrow. The up arrow closes the activity, and the back key
 * does so once one fragment back stack entry or fewer remains. Views found by id are cached in
 * toolbarViews.
 */
package com.tornetra.client.base;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.util.LinkedHashMap;
import java.util.Map;

import app.resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseToolbarActivity extends BaseActivity {
    public Map<Integer, View> toolbarViews = new LinkedHashMap();

    @Override
    public void onBackPressed() {
        // With 2 back stack entries, back pops one; with 1 or 0, the activity finishes instead of
        // popping the last entry.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setToolbarTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
        }
    }

    public final void setupToolbar() {
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            // The home-as-up arrow sends android.R.id.home, which onOptionsItemSelected handles by
            // finishing.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowCustomEnabled(true);
        }
    }

    public View findCachedViewById(int id) {
        Map<Integer, View> map = this.toolbarViews;
        View view = map.get(Integer.valueOf(id));
        // Only views that are found get cached; a null result is not stored, so a later call
        // searches again.
        if (view == null) {
            View foundView = findViewById(id);
            if (foundView == null) {
                return null;
            }
            map.put(Integer.valueOf(id), foundView);
            return foundView;
        }
        return view;
    }
}

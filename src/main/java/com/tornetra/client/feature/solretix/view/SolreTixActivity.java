/*
 * Hosts the web sign-in screen. It clears stored cookies, loads the sign-in page in a WebView and
 * relies on CertificateWebViewClient to drive the loader and forward finished URLs to the
 * presenter. The presenter, navigator, presenter provider and snackbar delegate are public fields
 * assigned from outside. The getters for the presenter, provider and snackbar delegate throw if
 * their field is still unset. Views are found through an id cache, and the WebView's state is
 * saved and restored with the activity so a recreated screen does not reload the start page.
 */
package com.tornetra.client.feature.solretix.view;

import kotlin.text.Regex;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.analytics.Screen;
import app.notice.NoticeType;
import app.notice.SnackbarDelegate;
import app.resources.ViewIds;
import app.util2.CertificateUtils;

import com.tornetra.client.base.BaseToolbarActivity;
import com.tornetra.client.feature.solretix.presenter.SolreTixPresenter;
import com.tuyenmonkey.mkloader.MKLoader;

import solretix.state.SolreTixView;

import com.github.terrakok.cicerone.Navigator;

import javax.inject.Provider;

import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.tornetra.pridnestrovie.R;

import kotlin.jvm.internal.Intrinsics;

public final class SolreTixActivity extends BaseToolbarActivity
        implements SolreTixView {
    /**
     * Maps a view id to its view and is filled by findCachedViewById. An id whose lookup returns
     * null is not stored and is looked up again on the next call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    public Navigator navigator;
    public Provider<SolreTixPresenter> providerPresenter;
    public SnackbarDelegate snackbarDelegate;

    /**
     * Set by the generated presenters binder with the instance from providePresenter, and read
     * through getPresenterInstance.
     */
    @InjectPresenter
    public SolreTixPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gos_authorization;
    }

    @Override
    public void initViews() {
        setupToolbar();
        String title = getString(R.string.login_via_esia);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.login_via_esia)");
        setToolbarTitle(title);
        getEventLogger().logScreen(Screen.AUTH_GOSUSLUGI);
    }

    /**
     * The first lookup of an id goes to findViewById, and later lookups return the cached view
     * without searching the layout.
     */
    @Override
    public View findCachedViewById(int viewId) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view == null) {
                view = null;
            } else {
                viewCache.put(viewId, view);
            }
        }
        return view;
    }

    /**
     * Unlike reading the field directly, this throws Kotlin's uninitialized property exception
     * when the binder has not yet set the presenter.
     */
    public final SolreTixPresenter getPresenterInstance() {
        SolreTixPresenter authorizationPresenter = this.presenter;
        if (authorizationPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return authorizationPresenter;
    }

    public final Provider<SolreTixPresenter> getPresenterProvider() {
        Provider<SolreTixPresenter> presenterProvider = this.providerPresenter;
        if (presenterProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("providerPresenter");
        }
        return presenterProvider;
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        SnackbarDelegate snackbarDelegate = this.snackbarDelegate;
        if (snackbarDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarDelegate");
        }
        return snackbarDelegate;
    }

    /**
     * Moxy calls this through the binder when it needs a new presenter. The instance comes from
     * the injected provider and must not be null.
     */
    @ProvidePresenter
    public final SolreTixPresenter providePresenter() {
        Object presenter = getPresenterProvider().get();
        Intrinsics.checkNotNullExpressionValue(presenter, "providerPresenter.get()");
        return (SolreTixPresenter) presenter;
    }

    @Override
    public void showMessage(NoticeType noticeType, String message) {
        // Both arguments must be non-null before the message is passed to the snackbar delegate.
        Intrinsics.checkNotNullParameter(noticeType, "type");
        Intrinsics.checkNotNullParameter(message, "text");
        getSnackbarDelegate().show(noticeType, message);
    }

    @SuppressLint(value = {"SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 21 and later clear cookies with removeAllCookies and flush. Older versions wrap the
        // removal in CookieSyncManager start, stop and sync calls so the cleared state is written.
        // Either way the sign-in page opens with no stored cookies.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.createInstance(this).startSync();
            CookieManager instance = CookieManager.getInstance();
            instance.removeAllCookie();
            instance.removeSessionCookie();
            CookieSyncManager.createInstance(this).stopSync();
            CookieSyncManager.createInstance(this).sync();
        }
        // The client receives the trusted certificate list and this activity, which it needs for
        // the loader and the presenter.
        ArrayList<Certificate> arrayList = CertificateUtils.Companion.getTrustedCertificates();
        ((WebView) this.findCachedViewById(ViewIds.web_view)).setWebViewClient(
                new CertificateWebViewClient(arrayList, (SolreTixActivity) this));
        WebSettings webSettings = ((WebView) this.findCachedViewById(ViewIds.web_view))
                .getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "web_view.settings");
        webSettings.setJavaScriptEnabled(true);
        String userAgent = webSettings.getUserAgentString();
        Intrinsics.checkNotNullExpressionValue(userAgent, "webSettings.userAgentString");
        // Remove the WebView markers from the user agent
        Regex regex = new Regex("(Version.*\\s)Chrome");
        String replacement = "Chrome";
        // Example: "Gecko) Version/N Chrome/M Mobile" becomes "Gecko) Chrome/M Mobile"; the greedy
        // match runs from Version up to the last whitespace before Chrome.
        String s = regex.replace(userAgent, replacement);
        String pattern = ";\\s+wv";
        replacement = "";
        // Next, "; wv" with its surrounding spaces is removed, so "(Linux; Android; wv)" becomes
        // "(Linux; Android)".
        String str = new Regex(pattern).replace(s, replacement);
        webSettings.setUserAgentString(str);
        // Only a fresh start loads the sign-in URL. A recreated activity gets its pages back from
        // the WebView state restored in onRestoreInstanceState.
        if (savedInstanceState == null) {
            ((WebView) this.findCachedViewById(ViewIds.web_view)).loadUrl(
                    getString(R.string.web_sign_in_url));
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        ((WebView) this.findCachedViewById(ViewIds.web_view)).restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        ((WebView) this.findCachedViewById(ViewIds.web_view)).saveState(outState);
    }

    @Override
    public void handleError() {
        SolreTixView.SolreTixViewDefaults.applyDefaults(this);
    }

    @Override
    public Navigator getNavigator() {
        // Returns the field as it is, so the result is null if nothing assigned it.
        return navigator;
    }

    @Override
    public void hideProgress() {
        MKLoader progressBar = (MKLoader) this.findCachedViewById(ViewIds.progress_bar);
        // The values 8 and 0 are View.GONE and View.VISIBLE, so hiding removes the loader from the
        // layout rather than only making it invisible.
        progressBar.setVisibility(8);
    }

    @Override
    public void showProgress() {
        MKLoader progressBar = (MKLoader) this.findCachedViewById(ViewIds.progress_bar);
        progressBar.setVisibility(0);
    }
}

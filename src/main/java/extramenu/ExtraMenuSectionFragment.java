/*
 * Hosts one web page inside a fragment, with its title and URL carried in the fragment arguments
 * that Companion.newInstance writes. onViewCreated enables JavaScript, installs
 * ExtraMenuWebViewClient, puts the title in the action bar, then either restores saved WebView
 * history or loads the URL. On each page start the client shows the progress bar. On each page
 * finish it runs PageStyleInjector, whose script adds CSS and whose result callback reveals the
 * WebView and hides the progress bar. onSaveInstanceState writes the WebView state into the same
 * bundle that onViewCreated later passes to restoreState.
 */
package extramenu;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import ui.injection.BaseFragment;

import binding.ExtraMenuSectionBinding;

import com.tornetra.client.custom.view.ScrollableWebView;
import com.tornetra.client.utils.ViewBindingDelegate;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import ru.tornetra.pridnestrovie.R;

import app.view.util.ViewKt;

public final class ExtraMenuSectionFragment extends BaseFragment {
    /**
     * Kotlin property descriptor for the binding, passed to bindingDelegate.getValue in
     * getBinding; index 0 is its only entry.
     */
    public static final KProperty<?>[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(ExtraMenuSectionFragment.class, "binding",
            "getBinding()Lcom/tornetra/client/databinding/FragmentExtraMenuSectionBinding;", 0))};

    public static final Companion Companion = new Companion();

    /**
     * Argument keys written by newInstance and read back in onViewCreated, so both sides must use
     * these same constants.
     */
    private static final String ARG_URL_FRAGMENT = "ARG_URL_FRAGMENT";
    private static final String ARG_TITLE_FRAGMENT = "ARG_TITLE_FRAGMENT";

    /**
     * Emptied by clearViewCache in onDestroyView; nothing in this class adds entries.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Supplies the ExtraMenuSectionBinding that getBinding returns.
     */
    public final ReadOnlyProperty bindingDelegate = new ViewBindingDelegate<>(this, Reflection.getOrCreateKotlinClass(ExtraMenuSectionBinding.class));

    public static final class Companion {
        public Companion() {}

        /**
         * Fragments are recreated through their no-argument constructor, so title and url go into
         * the arguments Bundle rather than fields; the framework restores that Bundle with the
         * fragment.
         */
        public final ExtraMenuSectionFragment newInstance(String title, String url) {
            ExtraMenuSectionFragment fragment = new ExtraMenuSectionFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ARG_URL_FRAGMENT, url);
            bundle.putString(ARG_TITLE_FRAGMENT, title);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    public final ExtraMenuSectionBinding getBinding() {
        return (ExtraMenuSectionBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_extra_menu_section;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // webView and settings both come from the same binding field, webExtraMenuSection.
        ScrollableWebView webView = getBinding().webExtraMenuSection;
        WebSettings settings = getBinding().webExtraMenuSection.getSettings();
        settings.setJavaScriptEnabled(true);
        // Arguments follow the constructor order: false makes SSL errors cancel the load, the
        // injector runs on page finish, and the lambda shows the progress bar on page start. Each
        // new load therefore shows the loader until the injector's script callback hides it.
        webView.setWebViewClient(new ExtraMenuWebViewClient(
                false,
                new PageStyleInjector(webView, this),
                () -> {
                    ViewKt.setVisibleOrInvisible(getBinding().progressBar, true);
                    return Unit.INSTANCE;
                }
        ));
        FragmentActivity activity = getActivity();
        // The action bar is reached only through an AppCompatActivity host; any other host, or no
        // host, leaves the title unchanged.
        AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
        ActionBar actionBar = appCompatActivity == null ? null : appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            Bundle arguments = getArguments();
            // Missing arguments give a null title.
            actionBar.setTitle(arguments == null ? null : arguments.getString(ARG_TITLE_FRAGMENT));
        }
        // Load the page only when there is no saved state to restore
        if ((savedInstanceState == null ? null : webView.restoreState(savedInstanceState)) == null) {
            Bundle arguments = getArguments();
            String url = arguments == null ? null : arguments.getString(ARG_URL_FRAGMENT);
            webView.loadUrl(url == null ? "" : url);
        }
    }

    /**
     * Page-start and page-finish hooks call the supplied callbacks before the default
     * WebViewClient behaviour.
     */
    public static final class ExtraMenuWebViewClient extends WebViewClient {
        public final boolean proceedOnSslError;
        public final Function0<Unit> onPageFinished;
        public final Function0<Unit> onPageStarted;

        public ExtraMenuWebViewClient(boolean proceedOnSslError, Function0<Unit> onPageFinished, Function0<Unit> onPageStarted) {
            super();
            this.proceedOnSslError = proceedOnSslError;
            this.onPageFinished = onPageFinished;
            this.onPageStarted = onPageStarted;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            onPageFinished.invoke();
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            onPageStarted.invoke();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        @SuppressLint("WebViewClientOnReceivedSslError")
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // true proceeds past certificate errors, false cancels the load; both branches
            // tolerate a null handler.
            if (proceedOnSslError) {
                if (handler != null) {
                    handler.proceed();
                }
            } else if (handler != null) {
                handler.cancel();
            }
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * Used as the page-finished callback; it keeps the fragment so it can reach the progress bar
     * when the script completes.
     */
    public static final class PageStyleInjector implements Function0<Unit> {
        public final ScrollableWebView webView;
        public final ExtraMenuSectionFragment fragment;

        public PageStyleInjector(ScrollableWebView webView, ExtraMenuSectionFragment fragment) {
            this.webView = webView;
            this.fragment = fragment;
        }

        @Override
        public Unit invoke() {
            injectHideStyles();
            return Unit.INSTANCE;
        }

        // Hides the site's header, navigation and footer, then shows the page and hides the loader
        public final void injectHideStyles() {
            // The script appends one style element whose rules use !important, so the page's own
            // CSS cannot override them. Each call appends a new element.
            webView.evaluateJavascript(
                    "var style = document.createElement('style');" +
                            " style.innerHTML = '.layout-base > header { display: none !important; }" +
                            " .layout > nav { display: none !important; }" +
                            " .navigation-tabs { display: none !important; }" +
                            " .body > footer { display: none !important; }" +
                            " .layout-main {border-top: none !important; border-bottom: none !important;}'; document.head.appendChild(style);",
                    value -> {
                        // evaluateJavascript delivers this result on the UI thread after the
                        // script has run, so the page is revealed only once the hiding rules
                        // exist.
                        ViewKt.setVisibleOrInvisible(webView, true);
                        ViewKt.setVisibleOrInvisible(fragment.getBinding().progressBar, false);
                    }
            );
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the WebView back-forward list in the bundle that onViewCreated hands to
        // restoreState.
        super.onSaveInstanceState(outState);
        getBinding().webExtraMenuSection.saveState(outState);
    }
}

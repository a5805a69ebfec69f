/*
 * Shows one announcement: its date range, sender, subject, an HTML body in a web view, and
 * attachments in a wrapping list. The presenter reaches the activity through the Moxy binder,
 * which takes it from presenterProvider. The presenter pushes data in through showInfo and the
 * progress and message calls. In the other direction, the activity hands link taps, file open
 * actions and back navigation to the presenter. Views are looked up by id once and then kept in
 * viewCache. The injected fields are read through getters that throw while a field is still null.
 */
package com.tornetra.client.feature.announcementInfo.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.app.TaskStackBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.client.base.BaseToolbarActivity;
import com.tornetra.client.custom.view.ScrollableWebView;
import com.tornetra.client.feature.announcementInfo.presenter.AnnouncementInfoPresenter;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.model.FileViewModel;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.tuyenmonkey.mkloader.MKLoader;

import app.viewmodel.AnnouncementViewModel;
import app.viewmodel.UserViewModel;

import app.analytics.Screen;

import app.notice.NoticeType;
import app.notice.SnackbarDelegate;

import app.resources.ViewIds;

import app.view.util.ViewKt;

import app.util2.CertificateUtils;

import attachments.AttachmentsAdapter;

import filedialog.FileBottomSheetDialog;

import app.datetime.DateFormatter;

import com.github.terrakok.cicerone.Navigator;

import javax.inject.Provider;

import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import clipboard.ClipboardDelegate;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.tornetra.pridnestrovie.R;

import announcementinfo.NavigationHost;

public final class AnnouncementInfoActivity extends BaseToolbarActivity implements NavigationHost, AttachmentsAdapter.OnFileClickListener {

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Filled lazily by findCachedViewById and kept for the life of the activity.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * These fields are filled by injection or by the Moxy binder; each has a getter below that
     * throws if the field is still null.
     */
    public AttachmentsAdapter fileAdapter;
    public Navigator navigator;
    public Provider<AnnouncementInfoPresenter> presenterProvider;

    @InjectPresenter
    public AnnouncementInfoPresenter presenter;
    public ClipboardDelegate clipboardDelegate;
    public SnackbarDelegate snackbarDelegate; 

    @ProvidePresenter
    public final AnnouncementInfoPresenter providePresenter() {
        // Delegates to the injected provider; getPresenterProvider throws if injection has not run
        // yet.
        Object object = getPresenterProvider().get();
        return (AnnouncementInfoPresenter) object;
    }

    @Override
    public void showInfo(AnnouncementViewModel announcementViewModel) {
        TextView textView = (TextView) findCachedViewById(ViewIds.textDate);
        textView.setText(DateFormatter.formatDateRange(announcementViewModel.getDateTo(), announcementViewModel.getDateFrom()));
        TextView textView2 = (TextView) findCachedViewById(ViewIds.textName);
        UserViewModel userFrom = announcementViewModel.getUserFrom();
        // A missing sender and a sender without a short name both fall back to the no_name string.
        String shortName = userFrom == null ? null : userFrom.getShortName();
        if (shortName == null) {
            shortName = getString(R.string.no_name);
        }
        textView2.setText(shortName);
        TextView textView3 = (TextView) findCachedViewById(ViewIds.textTitle);
        String subject = announcementViewModel.getSubject();
        if (subject == null) {
            // A null subject shows as an empty title.
            subject = "";
        }
        textView3.setText(subject);
        String str = "";
        // The full text is preferred and is wrapped in a body with zero margin and padding, plus a
        // style that shrinks images to fit the view width. Only when the full text is null is the
        // short text loaded as is, or an empty string if that is null too.
        if (announcementViewModel.getText() == null) {
            str = announcementViewModel.getShortText();
            if (str == null) {
                str = "";
            }
        } else {
            str = "<body style=\"margin: 0; padding: 0\"> <style>img{display: inline;height: auto;max-width: 100%;}</style>" + announcementViewModel.getText() + "</body";
        }
        // From API 19 the MIME type carries the charset; on older versions a null MIME type is
        // passed, which WebView treats as text/html.
        if (Build.VERSION.SDK_INT >= 19) {
            ((ScrollableWebView) findCachedViewById(ViewIds.webMessage)).loadDataWithBaseURL(null, str, "text/html; charset=utf-8", "utf-8", null);
        } else {
            ((ScrollableWebView) findCachedViewById(ViewIds.webMessage)).loadDataWithBaseURL(null, str, null, "utf-8", null);
        }
        AttachmentsAdapter fileAdapter = getFileAdapter();
        List<FileViewModel> filesAndResources = announcementViewModel.getFilesAndResources();
        // A null file list is passed to the adapter as an empty list.
        if (filesAndResources == null) {
            filesAndResources = CollectionsKt.emptyList();
        }
        fileAdapter.setItems(filesAndResources);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_announcement_info;
    }

    @Override
    public void hideProgress() {
        MKLoader mKLoader = (MKLoader) findCachedViewById(ViewIds.progressBar);
        ViewKt.setVisibleOrInvisible(mKLoader, false);
    }

    @Override
    public void initViews() {
        setupToolbar();
        String string = getString(R.string.announcement);
        setToolbarTitle(string);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recyclerFiles);
        // FlexboxLayoutManager lays attachment items out in rows and wraps them onto a new row
        // when the current one is full.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) new FlexboxLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(getFileAdapter());
        // Installs the web view client whose page callbacks show and hide the progress loader.
        setupWebView();
        getEventLogger().logScreen(Screen.ANNOUNCEMENT_INFO);
    }

    @Override
    public void injectDependencies() {
        NavigationHost.AnnouncementInfoViewHelper.init(this);
    }

    @Override
    public void onBackPressed() {
        // System back and the toolbar home button both go through navigateBack, so they behave the
        // same.
        navigateBack();
    }

    @Override
    public View findCachedViewById(int i2) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i2);
        if (view == null) {
            View findViewById = findViewById(i2);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(i2), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void onFileClicked(FileViewModel fileViewModel) {
        // Each click builds a new bottom sheet for that file. Choosing Open sends the file's link
        // to the presenter; for a file with no link, Open does nothing.
        FileBottomSheetDialog dialog = FileBottomSheetDialog.Companion.newInstance(fileViewModel);
        dialog.setListener(new FileBottomSheetDialog.FileActionListener() {
            @Override
            public void onOpen(FileViewModel file) {
                String url = file.getLink();
                if (url != null) {
                    getPresenter().openLink(url);
                }
            }
        });
        // The sheet uses the activity's clipboard delegate rather than its own.
        dialog.setClipboardDelegate(getClipboardDelegate());
        dialog.show(getSupportFragmentManager(), "FileBottomSheetDialog");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handles only the toolbar up arrow; every other item goes to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        ScrollableWebView scrollableWebView = (ScrollableWebView) findCachedViewById(ViewIds.webMessage);
        // The list is read once per setupWebView call and captured by the client below, which
        // checks it on every SSL error.
        final ArrayList<Certificate> trustedCertificates = CertificateUtils.Companion.getTrustedCertificates();
        scrollableWebView.getSettings().setJavaScriptEnabled(true);
        scrollableWebView.getSettings().setBuiltInZoomControls(false);
        scrollableWebView.setWebChromeClient(new WebChromeClient());
        scrollableWebView.setWebViewClient(new WebViewClient() {

            // Every intercepted URL ends up here and goes to the presenter instead of loading
            // inside this view.
            public final void openLink(String str) {
                getPresenter().openLink(str);
            }

            @Override
            public void onPageFinished(WebView webView, String str) {
                // Paired with onPageStarted, so the loader is visible only while a page is
                // loading.
                hideProgress();
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                showProgress();
            }

            // Proceeds only when the server certificate matches one of the trusted certificates.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                SslCertificate sslCertificate;
                if (sslError == null) {
                    sslCertificate = null;
                } else {
                    sslCertificate = sslError.getCertificate();
                }
                Certificate serverCertificate = CertificateUtils.Companion.fromSslCertificate(sslCertificate);
                Iterator<Certificate> it = trustedCertificates.iterator();
                while (it.hasNext()) {
                    Certificate next = it.next();
                    // The first equal entry proceeds and returns at once. A null converted
                    // certificate never matches, so that case falls through to cancel.
                    if (serverCertificate != null && Intrinsics.areEqual(next, serverCertificate)) {
                        if (sslErrorHandler != null) {
                            sslErrorHandler.proceed();
                        }
                        return;
                    }
                }
                // Reached when nothing matched, including when the list is empty. The null check
                // only guards the call on the handler.
                if (sslErrorHandler != null) {
                    sslErrorHandler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // This overload serves API 24 and later, and the String one below serves older
                // versions. Both hand the URL to the presenter and return true, so the WebView
                // never navigates away from the announcement.
                openLink(String.valueOf(webResourceRequest == null ? null : webResourceRequest.getUrl()));
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                // A null URL is passed on as an empty string.
                if (str == null) {
                    str = "";
                }
                openLink(str);
                return true;
            }
        });
    }

    /**
     * A failed load leaves the screen as it is (a cached copy, if any, is already shown); the error
     * itself comes as a notice.
     */
    @Override
    public void handleError() {
    }

    @Override
    public void showMessage(NoticeType type, String text) {
        getSnackbarDelegate().show(type, text);
    }

    @Override
    public void showProgress() {
        MKLoader mKLoader = (MKLoader) findCachedViewById(ViewIds.progressBar);
        ViewKt.setVisibleOrInvisible(mKLoader, true);
    }
    
    public final void navigateBack() {
        // When this activity is alone in its task, a new stack is built from MainActivity's parent
        // stack plus a MainActivity intent carrying FLAG_TO_ANNOUNCEMENTS. Otherwise the presenter
        // handles back through onBackClicked.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("FLAG_TO_ANNOUNCEMENTS", true);
            TaskStackBuilder.create(this).addParentStack(MainActivity.class).addNextIntent(intent).startActivities();
        } else {
            getPresenter().onBackClicked();
        }
    }

    public final AttachmentsAdapter getFileAdapter() {
        // Throws UninitializedPropertyAccessException naming the field while it is still null, so
        // the trailing return null is never reached; the getters below work the same way.
        AttachmentsAdapter attachmentsAdapter = this.fileAdapter;
        if (attachmentsAdapter != null) {
            return attachmentsAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
        return null;
    }

    @Override
    public Navigator getNavigator() {
        Navigator navigator = this.navigator;
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    public final AnnouncementInfoPresenter getPresenter() {
        AnnouncementInfoPresenter announcementInfoPresenter = this.presenter;
        if (announcementInfoPresenter != null) {
            return announcementInfoPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final Provider<AnnouncementInfoPresenter> getPresenterProvider() {
        Provider<AnnouncementInfoPresenter> presenterProvider = this.presenterProvider;
        if (presenterProvider != null) {
            return presenterProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenterProvider");
        return null;
    }

    public final ClipboardDelegate getClipboardDelegate() {
        ClipboardDelegate clipboardDelegate = this.clipboardDelegate;
        if (clipboardDelegate != null) {
            return clipboardDelegate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clipboardDelegate");
        return null;
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        SnackbarDelegate snackbarDelegate = this.snackbarDelegate;
        if (snackbarDelegate != null) {
            return snackbarDelegate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("snackbarDelegate");
        return null;
    }
}

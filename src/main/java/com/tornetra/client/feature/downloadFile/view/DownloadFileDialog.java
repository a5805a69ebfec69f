/*
 * A confirmation dialog for downloading one attached file. The dialog is injected in onAttach;
 * Moxy then creates or restores the presenter through providePresenter, and the positive button
 * calls its download. The presenter reports back through showMessage, handleError and restartApp,
 * and restartApp starts the launch activity in a fresh task.
 */
package com.tornetra.client.feature.downloadFile.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsTracker;
import app.notice.NoticeType;
import app.notice.SnackbarDelegate;

import com.tornetra.client.feature.downloadFile.presenter.DownloadFilePresenter;
import com.tornetra.client.feature.splash.view.SplashActivity;

import dagger.android.support.AndroidSupportInjection;

import feature.downloadfile.DownloadFileView;

import javax.inject.Provider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.tornetra.pridnestrovie.R;

import ui.injection.MvpDialogFragment;

/**
 * Asks whether to download an attached file; confirming hands its link to the presenter. The link
 * travels in the arguments under "BUNDLE_LINK", which DownloadFileModule reads.
 */
public final class DownloadFileDialog extends MvpDialogFragment implements DownloadFileView {
    public static final Companion Companion = new Companion(null);

    public AnalyticsTracker eventLogger;
    public Provider<DownloadFilePresenter> presenterProvider;
    public SnackbarDelegate snackbarDelegate;

    @InjectPresenter
    public DownloadFilePresenter presenter;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DownloadFileDialog newInstance(String link) {
            Intrinsics.checkNotNullParameter(link, "link");
            DownloadFileDialog dialog = new DownloadFileDialog();
            Bundle args = new Bundle();
            // This class never reads the link back; the presenter receives it as a constructor
            // argument.
            args.putString("BUNDLE_LINK", link);
            dialog.setArguments(args);
            return dialog;
        }
    }

    @ProvidePresenter
    public final DownloadFilePresenter providePresenter() {
        DownloadFilePresenter presenter = getPresenterProvider().get();
        // The check throws if the provider returns null, so Moxy is never handed a null presenter.
        Intrinsics.checkNotNullExpressionValue(presenter, "presenterProvider.get()");
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injected before super.onAttach, so the presenter provider is set when Moxy binds.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // AlertDialog buttons dismiss the dialog after their listener runs, so the download starts
        // just before the dialog closes; the null listener on cancel means it only dismisses.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.download_file)
                .setMessage(R.string.download_file_question)
                .setPositiveButton(R.string.download, (dialog, which) -> getPresenter().download())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void showMessage(NoticeType type, String text) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        getSnackbarDelegate().show(type, text);
    }

    @Override
    public void handleError() {
        // Errors fall back to the default action the view interface defines.
        DownloadFileView.DefaultImpls.defaultAction(this);
    }

    @Override
    public void restartApp() {
        // The app is started again from its launch screen, with a fresh task.
        Intent intent = new Intent(requireActivity(), SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the old task before
        // SplashActivity starts, so the back stack holds only the launch screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public final DownloadFilePresenter getPresenter() {
        DownloadFilePresenter presenter = this.presenter;
        // This and the other getters return the field or throw
        // UninitializedPropertyAccessException naming it, so the return null is never reached.
        if (presenter != null) return presenter;
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final Provider<DownloadFilePresenter> getPresenterProvider() {
        Provider<DownloadFilePresenter> presenterProvider = this.presenterProvider;
        if (presenterProvider != null) return presenterProvider;
        Intrinsics.throwUninitializedPropertyAccessException("presenterProvider");
        return null;
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        SnackbarDelegate snackbarDelegate = this.snackbarDelegate;
        if (snackbarDelegate != null) return snackbarDelegate;
        Intrinsics.throwUninitializedPropertyAccessException("snackbarDelegate");
        return null;
    }
}

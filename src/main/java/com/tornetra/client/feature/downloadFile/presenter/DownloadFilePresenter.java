package com.tornetra.client.feature.downloadFile.presenter;

import com.tornetra.client.base.BasePresenter;

import app.remote.FileApi;

import feature.downloadfile.DownloadFileView;

import io.reactivex.Completable;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

/**
 * Hands one file link to the system downloader.
 */
@InjectViewState
public final class DownloadFilePresenter extends BasePresenter<DownloadFileView> {
    public final FileApi fileRepository;
    public final String link;

    public DownloadFilePresenter(FileApi fileRepository, String link) {
        // Both checks throw at once, so a missing repository or link fails when the presenter is
        // built, not later when the user confirms.
        Intrinsics.checkNotNullParameter(fileRepository, "fileRepository");
        Intrinsics.checkNotNullParameter(link, "link");
        this.fileRepository = fileRepository;
        this.link = link;
    }

    /**
     * Runs on io; an error (no network gives UnknownHostException) goes to the error handler. The
     * subscription is not tied to the presenter: the dialog closes on confirm, and closing it must
     * not cancel the download.
     */
    public final void download() {
        // The request starts only at subscribe below; building the chain alone starts nothing.
        Completable completable = this.fileRepository.download(this.link)
                .subscribeOn(getSchedulers().io()).observeOn(getSchedulers().ui());
        Intrinsics.checkNotNullExpressionValue(completable, "fileRepository.download(\u2026bserveOn(schedulers.ui())");
        // Completion does nothing. Only an error reaches the user, through the error handler.
        SubscribersKt.subscribeBy(completable, error -> {
            Intrinsics.checkNotNullParameter(error, "it");
            getErrorHandler().handle(error);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
    }
}

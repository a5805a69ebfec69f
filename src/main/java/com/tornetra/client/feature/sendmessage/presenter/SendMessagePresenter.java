/*
 * Drives the screen for writing a new message or a reply. Depending on sendMessageType it fills in
 * a reply header, shows the chosen recipients as chips once the receivers screen reports a
 * selection, and sends through one of the two use cases. initialize registers the result listener
 * before it navigates, so the selection event is caught. Attachment uploads are kept by uuid in
 * pendingUploads so that cancelUpload can dispose them. sendMessage blocks double sends with
 * isSending until its stream ends. Work runs on the io scheduler, and results come back on the ui
 * scheduler.
 */
package com.tornetra.client.feature.sendmessage.presenter;

import android.net.Uri;
import android.util.Log;

import com.tornetra.client.base.BaseNotificationPresenter;
import com.tornetra.client.model.UploadedFileViewModel;

import app.diary.entity.ProfileEntity;
import app.diary.entity.UploadFileResponseEntity;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.diary.mapper.AuthorViewMapper;

import app.messages.view.MessagesView;

import app.user.UserEntity;

import moxy.InjectViewState;

import app.remote.AccountApi;
import app.remote.AttachmentApi;
import app.remote.FileApi;

import app.navigation.screens.NoArgScreenN;
import app.navigation.screens.ReceiversScreen;

import app.message.usecase.SendNewMessage;
import app.message.usecase.SendReply;

import app.viewmodel.ChipViewModel;
import app.viewmodel.MessageState;
import viewmodel.SubmitReceiverUser;

@InjectViewState
public final class SendMessagePresenter extends BaseNotificationPresenter<MessagesView> {

    /**
     * The source of the cached recipients. They are used both for the chips and as the recipients
     * of a new message.
     */
    public final AttachmentApi repository;

    public final AccountApi profileRepository;

    public final FileApi fileRepository;

    public final SendNewMessage sendMessageUseCase;

    public final SendReply replyMessageUseCase;

    public final AuthorViewMapper chipViewMapper;

    public final MessageState sendMessageType;

    /**
     * Maps an upload uuid to its subscription. Entries are removed only in cancelUpload, so
     * finished uploads stay in the map.
     */
    public final Map<String, Disposable> pendingUploads = new LinkedHashMap<>();

    /** Защита от повторной отправки, пока идёт отправка; сбрасывается в doFinally. */
    public boolean isSending = false;

    public SendMessagePresenter(AttachmentApi repository, AccountApi profileRepository, FileApi fileRepository, SendNewMessage sendMessageUseCase,
                                SendReply replyMessageUseCase, MessageState sendMessageType, AuthorViewMapper chipViewMapper) {
        this.repository = repository;
        this.profileRepository = profileRepository;
        this.fileRepository = fileRepository;
        this.sendMessageUseCase = sendMessageUseCase;
        this.replyMessageUseCase = replyMessageUseCase;
        this.sendMessageType = sendMessageType;
        this.chipViewMapper = chipViewMapper;
    }

    @Override
    public void onFirstViewAttach() {
        // Only Composed changes the view on first attach, by filling in the reply header; Sent and
        // Idle do nothing here.
        if (sendMessageType instanceof MessageState.Composed) {
            showReplyHeader((MessageState.Composed) sendMessageType);
        } else if (sendMessageType instanceof MessageState.Sent) {

        } else {
            boolean z = sendMessageType instanceof MessageState.Idle;
        }
    }

    public final void initialize() {
        subscribeReceiverEvents();
        // The listener is registered before navigating, so a result posted by the receivers screen
        // has a handler waiting for it.
        getRouter().navigateTo(ReceiversScreen.instance);
    }

    public final void cancelUpload(String uuid) {
        // For an unknown uuid there is nothing to dispose, and the remove does nothing. A disposed
        // upload calls neither upload handler, so its row is not updated here.
        Disposable disposable = pendingUploads.get(uuid);
        if (disposable != null) {
            disposable.dispose();
        }
        pendingUploads.remove(uuid);
    }

    public final void showReplyHeader(MessageState.Composed msgState) {
        getViewState().setupForReply(msgState.getSubject(), msgState.getBody(), msgState.getSender(), msgState.getTimestamp());
    }

    public final void subscribeReceiverEvents() {
        SendMessagePresenter presenter = this;

        // Any result under this key lands in onUserUpdated, which reloads the recipients only for
        // SubmitReceiverUser events.
        getRouter().setResultListener("SUBMIT_RECEIVER_USER", (event) -> {
            onUserUpdated(presenter, event);
        });
    }

    public final void loadCurrentUser() {
        final SendMessagePresenter presenter = this;
        // The cached list is split into single users, each user is mapped to a chip, and the chips
        // are gathered back into a list and then a set. Equal chips are merged, and an empty cache
        // gives an empty set.
        Single single = repository.getCachedUsers()
                .flattenAsObservable((list) -> {
                    return flattenList((List) list);
                }).map((recipient) -> {
                    return toChip(presenter, (UserEntity) recipient);
                }).toList().map((list) -> {
                    return toSet((List) list);
                }).subscribeOn(this.getSchedulers().io())
                .observeOn(this.getSchedulers().ui());
        // Errors go to the shared error handler, and the chip set goes to displayRecipients.
        DisposableKt.addTo(SubscribersKt.subscribeBy(single, new CachedUserErrorHandler(), new CachedUserSuccessHandler()), getDisposables());
    }

    public static final void onUserUpdated(SendMessagePresenter presenter, Object event) {
        if (event instanceof SubmitReceiverUser) {
            presenter.loadCurrentUser();
        }
    }

    /**
     * isRetry chooses between adding a new attachment row and resetting an existing row.
     * onProgressCallback is passed to the file API for progress updates.
     */
    public final void startFileUpload(InputStream stream, String uuid, Uri uri, Pair<String, Long> fileNameAndSize, final String extension, final boolean isRetry, final Function1<? super Float, Unit> onProgressCallback) {
        final SendMessagePresenter presenter = this;

        // doOnSubscribe runs on the io thread (it is before the io hop); the row is updated on the ui one.
        Single singleUploading = profileRepository.getProfileEntity()
                .doOnSubscribe((disposable) -> {
                    getSchedulers().ui().scheduleDirect(() -> notifyUploadState(isRetry, presenter, fileNameAndSize, uuid, uri, disposable));
                })
                .subscribeOn(this.getSchedulers().io())
                .flatMap((profile) -> {
                    return performUpload(
                            presenter, stream, extension, fileNameAndSize, onProgressCallback, profile
                    );
                }).subscribeOn(this.getSchedulers().io())
                .observeOn(this.getSchedulers().ui());

        final class UploadErrorHandler extends Lambda implements Function1 {

            public UploadErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleError((Throwable) obj);
                return Unit.INSTANCE;
            }

            private void handleError(Throwable throwable) {
                // A progress value of -1 with null file data marks the row as failed; the error is
                // also written to the log.
                getViewState().updateUploadFileInfo(uuid, -1.0f, null, null);
                Log.e("SendMessage", Intrinsics.stringPlus("Ошибка при загрузке файла: ", throwable.getLocalizedMessage()));
            }
        }

        final class UploadSuccessHandler extends Lambda implements Function1 {

            public UploadSuccessHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleResponse((UploadFileResponseEntity) obj);
                return Unit.INSTANCE;
            }

            private void handleResponse(UploadFileResponseEntity uploadFileResponseEntity) {
                // Progress 1 marks the row as done and hands the view the file id and the name
                // returned by the server.
                getViewState().updateUploadFileInfo(uuid, 1.0f,
                        uploadFileResponseEntity.getFile(), uploadFileResponseEntity.getName());
            }
        }

        Disposable disposable = SubscribersKt.subscribeBy(singleUploading, new UploadErrorHandler(), new UploadSuccessHandler());
        this.getDisposables().add(disposable);
        // The uuid is used as the key. A second upload with the same uuid replaces the entry, but
        // the earlier subscription stays in getDisposables.
        pendingUploads.put(uuid, disposable);
    }

    public static final void notifyUploadState(
            boolean isRetry, SendMessagePresenter sendMessagePresenter,
            Pair<String, Long> fileNameAndSize, String uuid,
            Uri uri, Disposable disposable) {
        // A first attempt adds a row with the name, size, uuid and uri. A retry only resets the
        // existing row's progress to 0.
        if (!isRetry) {
            sendMessagePresenter.getViewState().displayUploadedFileInfo(fileNameAndSize.getFirst(), fileNameAndSize.getSecond(), uuid, uri);

            return;
        }
        sendMessagePresenter.getViewState().updateUploadFileInfo(uuid, 0.0f, null, null);
    }

    public static final SingleSource performUpload(
            SendMessagePresenter sendMessagePresenter,
            InputStream stream, String extension,
            Pair<String, Long> fileNameAndSize, Function1<? super Float, Unit> onProgressCallback,
            ProfileEntity profileEntity) throws IOException {

        FileApi fileApi = sendMessagePresenter.fileRepository;

        String host = profileEntity.getUploadFileUrl();
        // When the profile has no upload URL, an empty host is passed to uploadFile.
        if (host == null) {
            host = "";
        }

        return fileApi.uploadFile(host, stream, extension, fileNameAndSize.getFirst(), onProgressCallback);
    }

    public final void sendMessage(String subject, String text, List<UploadedFileViewModel> uploadedFiles) {
        // A call made while a send is still running is dropped without any message.
        if (isSending) {
            return;
        }
        isSending = true;

        List<UploadedFileViewModel> collection = new ArrayList<>();
        // Files with a null or empty id are skipped. For example, given files A with id "f1", B
        // with id null and C with id "", only A is kept, which gives fileIds ["f1"].
        for (Object element : uploadedFiles) {
            CharSequence fileId = ((UploadedFileViewModel) element).getFileId();
            if (!(fileId == null || fileId.length() == 0)) {
                collection.add((UploadedFileViewModel) element);
            }
        }

        List<String> fileIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (UploadedFileViewModel element : collection) {
            String fileId = element.getFileId();
            if (fileId == null) {
                fileId = "";
            }
            fileIds.add(fileId);
        }

        // A null server filename becomes "". This keeps fileNames the same length as fileIds and
        // in the same order, so the two lists pair up by index.
        List<String> fileNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        Iterator<UploadedFileViewModel> iterator = collection.iterator();

        while (iterator.hasNext()) {
            String serverFilename = iterator.next().getServerFilename();
            fileNames.add(serverFilename != null ? serverFilename : "");
        }

        final SendMessagePresenter presenter = this;
        // isSending becomes true before subscribe and false in doFinally, which runs after success,
        // error or dispose, so a failed send can be retried.
        Completable completable = repository.getCachedUsers()
                .doOnSubscribe((disposable) -> {
                    markSending(presenter, disposable);
                })
                .flatMapCompletable((recipients) -> {
                    // The recipients are the cached users at the moment of sending, not the chips
                    // shown in the view.
                    return createSendRequest(presenter, subject, text, fileIds, fileNames, recipients);
                })
                .subscribeOn(this.getSchedulers().io())
                .observeOn(this.getSchedulers().ui())
                .doFinally(() -> {
                    clearSending(presenter);
                });
        // A completed send navigates away, and an error goes to the shared error handler.
        Disposable disposable = SubscribersKt.subscribeBy(completable, new SendErrorHandler(), new SendCompleteHandler());
        getDisposables().add(disposable);
    }

    public static final void markSending(
            SendMessagePresenter sendMessagePresenter,
            Disposable disposable) {
        sendMessagePresenter.isSending = true;
    }

    public static final CompletableSource createSendRequest(
            SendMessagePresenter sendMessagePresenter,
            String subject, String text, List<String> fileIds, List<String> fileNames, List<UserEntity> recipients) {
        Completable completable;

        MessageState messageType = sendMessagePresenter.sendMessageType;
        // Idle is matched by equality with its singleton and sends a new message with a subject
        // and recipients. Composed sends a reply keyed by the original message id, with no subject
        // and no recipients.
        if (Intrinsics.areEqual(messageType, MessageState.Idle.INSTANCE)) {
            SendNewMessage sendNewMessage = sendMessagePresenter.sendMessageUseCase;
            SendNewMessage.Params params = new SendNewMessage.Params(
                    subject, text, recipients, fileIds, fileNames
            );

            completable = sendNewMessage.execute(params);
        } else if (messageType instanceof MessageState.Composed) {
            SendReply sendReply = sendMessagePresenter.replyMessageUseCase;
            SendReply.Params params = new SendReply.Params(
                    ((MessageState.Composed) sendMessagePresenter.sendMessageType).getMessageId(), text, fileIds, fileNames
            );

            completable = sendReply.execute(params);
        } else {

            if (!(messageType instanceof MessageState.Sent)) {
                // Any other MessageState subtype throws inside flatMapCompletable, and the stream
                // ends with that error.
                throw new NoWhenBranchMatchedException();
            }

            // Sent produces an error Completable, which reaches SendErrorHandler; doFinally then
            // resets isSending.
            completable = Completable.error(new Throwable("NOT IMPLEMENTED"));
        }

        return completable;
    }

    public static final void clearSending(SendMessagePresenter sendMessagePresenter) {
        sendMessagePresenter.isSending = false;
    }

    /**
     * Returns the list itself, so that flattenAsObservable emits its elements one by one.
     */
    public static final Iterable flattenList(List list) {
        return list;
    }

    public static final ChipViewModel toChip(SendMessagePresenter sendMessagePresenter, UserEntity recipient) {
        return sendMessagePresenter.chipViewMapper.toAuthorView(recipient);
    }

    public static final Set toSet(List list) {
        // Kotlin's toSet keeps the first occurrence of each chip, in list order.
        return CollectionsKt.toSet(list);
    }

    private final class CachedUserErrorHandler extends Lambda implements Function1 {

        public CachedUserErrorHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            handleError((Throwable) obj);
            return Unit.INSTANCE;
        }

        private void handleError(Throwable throwable) {
            // Failures to load recipients go to the shared error handler, and the chips are left
            // unchanged.
            getErrorHandler().handle(throwable);
        }
    }

    private final class CachedUserSuccessHandler extends Lambda implements Function1 {

        public CachedUserSuccessHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            handleChips((Set) obj);
            return Unit.INSTANCE;
        }

        private void handleChips(Set<ChipViewModel> chips) {
            MessagesView viewState = getViewState();
            viewState.displayRecipients(chips);
        }
    }

    private final class SendErrorHandler extends Lambda implements Function1 {

        public SendErrorHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            handleError((Throwable) obj);
            return Unit.INSTANCE;
        }

        private void handleError(Throwable throwable) {
            getErrorHandler().handle(throwable);
        }
    }

    private final class SendCompleteHandler extends Lambda implements Function0 {

        public SendCompleteHandler() {
            super(0);
        }

        @Override
        public Object invoke() {
            complete();
            return Unit.INSTANCE;
        }

        private void complete() {
            // Runs only after the send Completable completes successfully.
            getRouter().navigateTo(NoArgScreenN.instance);
        }
    }

    static {
        // Creates one Companion instance when the class loads and does not keep it.
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

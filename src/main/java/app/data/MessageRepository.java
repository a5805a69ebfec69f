/*
 * Answers the message screens through a read-through cache: each fetch goes to the mobile API, the
 * mapped rows are written to the message DAO, and when a request fails the stored rows are served
 * together with the error. Opening one message also lowers the MESSAGE notification count when the
 * cached copy was unread, and publishes the fresh message on messagesSubject; sends and replies
 * announce themselves on sentSubject. sync() overwrites the MESSAGE count with the server's unread
 * total. The two subjects are the only state kept beyond the injected collaborators.
 */
package app.data;

import app.api.MobileApi;
import app.database.MessageDao;
import app.diary.entity.DataWithException;
import app.diary.entity.NotificationType;
import app.message.entity.Message;
import app.model.db.MessageDbModel;
import app.network.model.MessageList;
import app.network.model.MessageModel;
import app.network.model.MessageSingle;
import app.network.model.UnreadMessageCount;
import app.remote.DiaryApi;
import app.remote.ScheduleApi;
import app.user.UserEntity;

import api.model2.ApiResult;
import api.model2.Response;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import mapper.MessageMapper;

import messages.MessageFolderType;

/**
 * Loads messages from the API, caches them in the database and falls back to the cache when a
 * request fails; also sends new messages and replies and keeps the unread message count.
 */
public final class MessageRepository implements DiaryApi {
    public final MobileApi api;

    public final MessageMapper messageMapper;

    public final MessageDao messageDao;

    /**
     * Used here only for the MESSAGE notification count: decremented when an unread message is
     * opened, overwritten by sync().
     */
    public final ScheduleApi notificationRepository;

    /**
     * Every message loaded on its own (getMessageFolder) is published here, so the lists can
     * update their row.
     */
    public final PublishSubject<Message> messagesSubject;

    /**
     * Emits after each successful send or reply.
     */
    public final PublishSubject<Boolean> sentSubject;

    public MessageRepository(MobileApi api, MessageMapper messageMapper, MessageDao messageDao,
            ScheduleApi notificationRepository) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(messageMapper, "messageMapper");
        Intrinsics.checkNotNullParameter(messageDao, "messageDao");
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        this.api = api;
        this.messageMapper = messageMapper;
        this.messageDao = messageDao;
        this.notificationRepository = notificationRepository;
        // PublishSubjects replay nothing: a subscriber sees only the messages and sends that
        // happen after it subscribes.
        PublishSubject<Message> messages = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(messages, "create<Message>()");
        this.messagesSubject = messages;
        PublishSubject<Boolean> sent = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(sent, "create<Boolean>()");
        this.sentSubject = sent;
    }

    /**
     * Unwraps Response, then ApiResult, then MessageList; a null result makes getMessages throw,
     * which the chain turns into the cache fallback on page 1.
     */
    public static final List getMessageList$lambda$0(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List<MessageModel> messages = ((MessageList) ((ApiResult) it.getResponse()).getResult()).getMessages();
        // A page without the messages key counts as an empty page.
        return messages != null ? messages : CollectionsKt.emptyList();
    }

    /**
     * The mapper receives the requested folder type, the same value loadCachedMessages later
     * queries by.
     */
    public static final List getMessageList$lambda$1(MessageRepository this$0, MessageFolderType $type, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return this$0.messageMapper.toMessages(it, $type);
    }

    /**
     * Rows are stored before the display mapping; if insertAll throws, the Single fails and, on
     * page 1, the cache is served instead.
     */
    public static final void getMessageList$lambda$2(MessageRepository this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.messageDao.insertAll(it);
    }

    /**
     * Kotlin's default-argument constructor: mask 2 leaves the second parameter, the error, at its
     * default, and the trailing null is the marker argument.
     */
    public static final DataWithException getMessageList$lambda$3(MessageRepository this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DataWithException(this$0.messageMapper.toDisplayMessages(it), null, 2, null);
    }

    /**
     * Only the first page falls back to the cached folder; later pages pass the error on.
     */
    public static final SingleSource getMessageList$lambda$4(MessageRepository this$0, MessageFolderType $type,
            int $page, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Example: a failed request for page 1 of the inbox resolves to the cached inbox, while
        // page 2 resolves to the same error.
        return $page == 1 ? this$0.loadCachedMessages($type, it) : Single.error(it);
    }

    @Override
    public Single<DataWithException<List<Message>>> getMessageList(MessageFolderType type, boolean unreadOnly,
            int limit, int page) {
        Intrinsics.checkNotNullParameter(type, "type");
        // unreadOnly is sent as the literal yes or no; the chain then unwraps, maps to database
        // rows, caches them, maps to display messages and wraps them with no error.
        Single single = this.api.getMessages(type.getValue(), unreadOnly ? "yes" : "no", limit, page)
                .map(MessageRepository::getMessageList$lambda$0)
                .map(it -> getMessageList$lambda$1(MessageRepository.this, type, it))
                .doOnSuccess(it -> getMessageList$lambda$2(MessageRepository.this, it))
                .map(it -> getMessageList$lambda$3(MessageRepository.this, it))
                .onErrorResumeNext(it -> getMessageList$lambda$4(MessageRepository.this, type, page, it));
        Intrinsics.checkNotNullExpressionValue(single, "api.getMessages(type.va…) else Single.error(it) }");
        return single;
    }

    /**
     * The cached folder, newest first, with the original error; an empty cache gives the error.
     */
    public final Single<DataWithException<List<Message>>> loadCachedMessages(MessageFolderType type,
            Throwable throwable) {
        // fromCallable defers the DAO query until subscription, so the database is read on
        // whichever scheduler the caller subscribes on.
        Single single = Single.fromCallable(() -> this.messageDao.findByFolderType(type))
                .map(it -> this.messageMapper.toDisplayMessages(it))
                .flatMap(it -> it.isEmpty() ? Single.error(throwable) : Single.just(new DataWithException(it, throwable)));
        Intrinsics.checkNotNullExpressionValue(single, "fromCallable { messageDa…ception(it, throwable)) }");
        return single;
    }

    /**
     * A null result throws here and the chain falls back to loadCachedMessage.
     */
    public static final MessageModel getMessageFolder$lambda$5(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ((MessageSingle) ((ApiResult) it.getResponse()).getResult()).getMessage();
    }

    /**
     * Runs before the fresh copy is stored, so the check sees the read state of the cached row.
     */
    public static final void getMessageFolder$lambda$6(MessageRepository this$0, String $id) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MessageDbModel cached = this$0.messageDao.findById($id);
        // No decrement when the message was never cached or was cached as read, so reopening a
        // message whose stored copy is read leaves the count alone.
        if (cached != null && !cached.isRead()) {
            this$0.notificationRepository.decrementNotificationCount(NotificationType.MESSAGE);
        }
    }

    public static final Message getMessageFolder$lambda$7(MessageRepository this$0, MessageDbModel it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // insert stores the freshly fetched copy, so the next open checks against it, and the same
        // row is what the display message is built from.
        this$0.messageDao.insert(it);
        return this$0.messageMapper.toDisplayMessage(it);
    }

    @Override
    public Single<DataWithException<Message>> getMessageFolder(String id, MessageFolderType type) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        // Steps run in this order: map, check the cached read state and decrement, store, publish
        // on messagesSubject, wrap. A failed request skips the publish and the decrement and
        // resolves through loadCachedMessage.
        Single single = this.api.getMessageInfo(id).map(MessageRepository::getMessageFolder$lambda$5)
                .map(it -> this.messageMapper.toMessage(it, type))
                .doOnSuccess(it -> getMessageFolder$lambda$6(MessageRepository.this, id))
                .map(it -> getMessageFolder$lambda$7(MessageRepository.this, it))
                .doOnSuccess(it -> this.messagesSubject.onNext(it))
                .map(it -> new DataWithException(it, null, 2, null))
                .onErrorResumeNext(it -> loadCachedMessage(id, it));
        Intrinsics.checkNotNullExpressionValue(single, "api.getMessageInfo(id)…CachedMessage(id, it) }");
        return single;
    }

    /**
     * The cached copy of the message with the original error; without one, the original error.
     */
    public final Single<DataWithException<Message>> loadCachedMessage(String id, Throwable throwable) {
        // observeById supplies the cached row; any error from that lookup is replaced by the
        // network error, so a failed lookup reports the original cause.
        Single single = this.messageDao.observeById(id)
                .map(it -> new DataWithException(this.messageMapper.toDisplayMessage(it), throwable))
                .onErrorResumeNext(it -> Single.error(throwable));
        Intrinsics.checkNotNullExpressionValue(single, "messageDao.observeById(i…{ Single.error(throwable) }");
        return single;
    }

    /**
     * users_to is the recipients' ids joined with ",".
     */
    @Override
    public Completable sendNewMessage(String subject, String text, List<UserEntity> users, List<String> fileIds,
            List<String> fileNames) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(users, "users");
        // Example: recipients with ids 7 and 12 give "7,12"; limit -1 means no truncation, so the
        // "..." is never appended.
        String usersTo = CollectionsKt.joinToString(users, ",", "", "", -1, "...", UserEntity::getId);
        // sentSubject fires only on completion; a failed send emits nothing there and passes the
        // error to the caller.
        Completable completable = this.api.sendMessage(subject, text, usersTo, fileIds, fileNames)
                .doOnComplete(() -> this.sentSubject.onNext(Boolean.TRUE));
        Intrinsics.checkNotNullExpressionValue(completable, "api.sendMessage(subject,…ubject.onNext(true) }");
        return completable;
    }

    @Override
    public Completable sendReply(String messageId, String text, List<String> fileIds, List<String> fileNames) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(text, "text");
        Completable completable = this.api.sendReplyMessage(messageId, text, fileIds, fileNames)
                .doOnComplete(() -> this.sentSubject.onNext(Boolean.TRUE));
        Intrinsics.checkNotNullExpressionValue(completable, "api.sendReplyMessage(me…ubject.onNext(true) }");
        return completable;
    }

    @Override
    public Observable<Boolean> observeHasUnread() {
        // Emits TRUE after each successful send or reply and nothing else; there is no initial
        // value and no look at unread messages here.
        return this.sentSubject;
    }

    @Override
    public Observable<Message> observeMessages() {
        return this.messagesSubject;
    }

    /**
     * Asks for the inbox's unread total (mask 15: inbox, unread only, limit 0, page 1) and stores
     * it as the MESSAGE count; a missing total counts as 0.
     */
    @Override
    public Completable sync() {
        // The nulls and zeros are placeholders that the $default helper replaces with the
        // interface's defaults for the flagged parameters.
        Single<Response<ApiResult<UnreadMessageCount>>> request =
                MobileApi.DefaultImpls.getTotalUnreadMessage$default(this.api, null, null, 0, 0, 15, null);
        Completable completable = request.doOnSuccess(it -> {
            // A response without an envelope or result throws here, and the Completable fails
            // without touching the stored count.
            Integer total = it.getResponse().getResult().getTotal();
            this.notificationRepository.setNotificationCount(NotificationType.MESSAGE, total == null ? 0 : total);
        }).ignoreElement();
        Intrinsics.checkNotNullExpressionValue(completable, "api.getTotalUnreadMessag…        }.ignoreElement()");
        return completable;
    }
}

/*
 * Message calls in RxJava form. sync and the two sends only complete or fail; a new message takes
 * recipients plus file and resource id lists, and a reply takes reply-to and file ids. One
 * message, or a folder list selected by offset, limit and forceUpdate, comes wrapped in
 * DataWithException. Unread state and messages arrive as ongoing Observables.
 */
package app.remote;

import app.diary.entity.DataWithException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import app.message.entity.Message;
import messages.MessageFolderType;

import app.user.UserEntity;

public interface DiaryApi {
  Completable sync();

  Completable sendNewMessage(String subject, String text, List<UserEntity> recipients,
      List<String> fileIds, List<String> resources);

  Observable<Boolean> observeHasUnread();

  Single<DataWithException<Message>> getMessageFolder(String attachmentId,
      MessageFolderType resourceId);

  Completable sendReply(String messageId, String content, List<String> replyToIds,
      List<String> fileIds);

  Single<DataWithException<List<Message>>> getMessageList(MessageFolderType folder,
      boolean forceUpdate, int offset, int limit);

  Observable<Message> observeMessages();
}

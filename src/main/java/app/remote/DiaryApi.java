package app.remote;

import app.diary.entity.DataWithException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import messaging.Message2;
import messages.MessageFolderType;

import app.user.UserEntity;

/**
 * Message sending, replies and folder listing.
 */
public interface DiaryApi {
  Completable sync();

  Completable sendMessage(String text, String subject, List<UserEntity> recipients,
      List<String> fileIds, List<String> resources);

  Observable<Boolean> observeSent();

  /**
   * The parameter names do not match their types; go by the types.
   */
  Single<DataWithException<Message2>> getMessage(String attachmentId,
      MessageFolderType resourceId);

  Completable replyMessage(String messageId, String content, List<String> replyToIds,
      List<String> fileIds);

  /**
   * forceUpdate, offset and limit are passed to the source unchanged.
   */
  Single<DataWithException<List<Message2>>> getMessages(MessageFolderType folder,
      boolean forceUpdate, int offset, int limit);

  /**
   * A stream of messages, separate from the paged getMessages.
   */
  Observable<Message2> observeMessages();
}

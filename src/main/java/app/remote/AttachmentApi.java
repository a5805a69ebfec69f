package app.remote;

import recipients.Recipient;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Keeps the chosen recipients.
 */
public interface AttachmentApi {
  Completable clear();

  Completable attachRecipients(List<Recipient> recipients);

  Single<List<Recipient>> getRecipients();
}
